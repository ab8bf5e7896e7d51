package ja.burhanrashid52.photoeditor.utils

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

object HelperSender {

    private val listDisposable = arrayListOf<Disposable>()
    val state: BehaviorSubject<StateReceiveLocationFromMask> = BehaviorSubject.create<StateReceiveLocationFromMask>()
    /**
     * Disposing an already disposed subscription does nothing. The list is emptied, so it holds
     * no discarded manager or view.
     */
    fun cancelDispose() {
        listDisposable.forEach {
            it.dispose()
        }
        listDisposable.clear()
    }

    /**
     * Each new subscriber first gets the latest event.
     */
    val maskEvents: BehaviorSubject<MaskEvent> = BehaviorSubject.create<MaskEvent>()

    fun addDispose(disposable: Disposable) {
        listDisposable.add(disposable)
    }
}
