package ja.burhanrashid52.photoeditor.utils

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

object HelperSender {

    private val listDisposable = arrayListOf<Disposable>()
    val state: BehaviorSubject<StateReceiveLocationFromMask> = BehaviorSubject.create<StateReceiveLocationFromMask>()
    /**
     * The list is not cleared here, and disposing an already disposed subscription does nothing.
     */
    fun cancelDispose() {
        listDisposable.forEach {
            it.dispose()
        }
    }

    /**
     * Each new subscriber first gets the latest event.
     */
    val isContent: BehaviorSubject<MaskEvent> = BehaviorSubject.create<MaskEvent>()

    fun addDispose(disposable: Disposable) {
        listDisposable.add(disposable)
    }
}
