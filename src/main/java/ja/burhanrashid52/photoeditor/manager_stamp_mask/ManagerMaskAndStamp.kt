/*
 * Creates full-size, centred CustomMaskView children inside the given ViewGroup, either blank or
 * with points or a bitmap, and keeps them in a list. Removal, border clearing and enabling work by
 * scanning the group's children rather than the list. A subscription to the shared mask event
 * stream starts at construction and clears the border of every listed view except the one clicked.
 */
package ja.burhanrashid52.photoeditor.manager_stamp_mask

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.children

import ja.burhanrashid52.photoeditor.CustomMaskView
import ja.burhanrashid52.photoeditor.utils.HelperSender
import ja.burhanrashid52.photoeditor.utils.MaskEvent

class ManagerMaskAndStamp(private val mViewGroup: ViewGroup) {
    private val listMaskAndStamp = arrayListOf<CustomMaskView>()
    private val autoIncrement: AutoIncrement = AutoIncrement()
    /**
     * Each call makes a new view, registers it in the list and attaches it, and the public add
     * methods then configure the returned view.
     */
    private fun getView(): CustomMaskView {
        val view = CustomMaskView(mViewGroup.context, null)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        // id and tag each take their own value from the counter
        view.id = autoIncrement.getAutoIncrementValue()
        view.tag = autoIncrement.getAutoIncrementValue()
        listMaskAndStamp.add(view)
        mViewGroup.addView(view, lp)
        return view
    }

    fun addView() {
        getView()
    }

    fun addViewWithPointF(pointF: Array<PointF>) {
        getView().setPoints(pointF)
    }

    fun addView(bitmap: Bitmap) {
        getView().addBitmap(bitmap)
    }

    // Removes the last selected mask view among the children, if any
    fun removeViewSelected() {
        var selectedView: CustomMaskView? = null
        mViewGroup.children.forEachIndexed { _, view ->
            (view as? CustomMaskView)?.takeIf {
                it.isViewSelected()
            }?.let { selectedView = it }
        }
        mViewGroup.removeView(selectedView)
        // The list shrinks only when a selected view was found.
        selectedView?.let { listMaskAndStamp.remove(it) }
    }
    fun clearBox(){
        // Only mask views that report being selected have their border turned off, and other
        // children are skipped.
        mViewGroup.children.forEachIndexed { _, view ->
            (view as? CustomMaskView)?.takeIf {
                it.isViewSelected()
            }?.updateStatusBorder(false)
        }
    }
    fun setIsSelectedMaskOrStamp(isSelected: Boolean){
        mViewGroup.children.forEachIndexed { _, view ->
            (view as? CustomMaskView)?.setIsEnable(isSelected)
        }
    }

    init {
        val disposable = HelperSender.maskEvents
                .subscribe {
                    when (it) {
                        is MaskEvent.OnClickContent -> {
                            listMaskAndStamp.forEach { view ->
                                if (view.tag != it.tag) {
                                    view.updateStatusBorder(false)

                                }

                            }
                        }

                    }

                }
        // The subscription lasts until HelperSender.cancelDispose is called.
        HelperSender.addDispose(disposable)

    }
}
