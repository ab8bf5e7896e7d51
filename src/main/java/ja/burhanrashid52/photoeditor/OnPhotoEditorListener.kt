package ja.burhanrashid52.photoeditor

import android.view.MotionEvent
import android.view.View

/**
 * Events of a PhotoEditor. numberOfAddedViews counts the masks, stamps and strokes that undo can
 * still take back.
 */
interface OnPhotoEditorListener {
    fun onEditTextChangeListener(rootView: View?, text: String?, colorCode: Int)

    fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int)

    fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int)

    fun onStartViewChangeListener(viewType: ViewType?)

    fun onStopViewChangeListener(viewType: ViewType?)

    fun onTouchSourceImage(event: MotionEvent?)
}
