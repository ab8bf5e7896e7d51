/*
 * Records each add in addedItems, either as a view in maskGroup or as a stroke in
 * BrushDrawingView. undo moves the last entry to redoItems and takes it off screen, and redo moves
 * it back. Any new add clears redoItems. The listener gets the history count after each change.
 * Brush stroke callbacks are wired in init, so a stroke enters the history when the finger lifts.
 * The Builder carries the PhotoEditorView that everything here is taken from.
 */
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import ja.burhanrashid52.photoeditor.manager_stamp_mask.ManagerMaskAndStamp
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

/**
 * Edits the image of a PhotoEditorView: masks and stamps (through ManagerMaskAndStamp), brush
 * strokes, zoom, undo and redo of what was added, and saving the result as a bitmap.
 */
class PhotoEditor private constructor(builder: Builder) {

    /**
     * Exactly one of view or stroke is set: a mask or stamp view, or a brush stroke.
     */
    private class Added(val viewType: ViewType, val view: View?, val stroke: BrushDrawingView.Stroke?)

    private val photoEditorView = builder.photoEditorView
    private val brushDrawingView = photoEditorView.brushDrawingView
    private val maskGroup = photoEditorView.maskGroup
    private val managerMaskAndStamp = ManagerMaskAndStamp(maskGroup)
    private val addedItems = arrayListOf<Added>()
    private val redoItems = arrayListOf<Added>()
    private var onPhotoEditorListener: OnPhotoEditorListener? = null

    init {
        brushDrawingView.onStrokeStart = {
            onPhotoEditorListener?.onStartViewChangeListener(ViewType.BRUSH_DRAWING)
        }
        brushDrawingView.onStrokeDone = { stroke ->
            added(Added(ViewType.BRUSH_DRAWING, null, stroke))
            onPhotoEditorListener?.onStopViewChangeListener(ViewType.BRUSH_DRAWING)
        }
        // Touches on the zoomable layout are forwarded to the listener as touches on the source
        // image.
        photoEditorView.zoomableRelativeLayout.onTouchSource = { onPhotoEditorListener?.onTouchSourceImage(it) }
    }

    fun setOnPhotoEditorListener(onPhotoEditorListener: OnPhotoEditorListener) {
        this.onPhotoEditorListener = onPhotoEditorListener
    }

    fun setShape(shapeBuilder: ShapeBuilder) {
        brushDrawingView.shape = shapeBuilder
    }

    fun setIsZoomImage(isZoomImage: Boolean) {
        photoEditorView.zoomableRelativeLayout.isZoomEnabled = isZoomImage
    }

    fun setIsMove(isMove: Boolean) {
        photoEditorView.zoomableRelativeLayout.isMoveEnabled = isMove
    }

    fun setBrushDrawingMode(brushDrawingMode: Boolean) {
        brushDrawingView.isDrawingEnabled = brushDrawingMode
    }

    fun setIsSelectedMaskOrStamp(isSelected: Boolean) {
        managerMaskAndStamp.setIsSelectedMaskOrStamp(isSelected)
    }

    fun addMask() {
        managerMaskAndStamp.addView()
        // The view just added is taken to be maskGroup's last child.
        added(Added(ViewType.MASK, lastMaskView(), null))
    }

    fun addMask(points: Array<PointF>) {
        managerMaskAndStamp.addViewWithPointF(points)
        added(Added(ViewType.MASK, lastMaskView(), null))
    }

    fun addImage(desiredImage: Bitmap?) {
        // A null bitmap adds nothing and leaves the history unchanged.
        desiredImage ?: return
        managerMaskAndStamp.addView(desiredImage)
        added(Added(ViewType.IMAGE, lastMaskView(), null))
    }

    fun clearHelperBox() {
        managerMaskAndStamp.clearBox()
    }

    /**
     * Removes the selected mask or stamp; undo does not bring it back.
     */
    fun removeCurrentGraphicSticker() {
        managerMaskAndStamp.removeViewSelected()
        // This finds the history entries whose view is no longer attached, which are what the
        // manager just removed, and drops them. Strokes have no view and stay. filter builds a
        // copy first, so addedItems can be changed inside forEach.
        addedItems.filter { it.view != null && it.view.parent == null }.forEach {
            addedItems.remove(it)
            onPhotoEditorListener?.onRemoveViewListener(it.viewType, addedItems.size)
        }
    }

    fun resetZoom() {
        photoEditorView.zoomableRelativeLayout.resetZoom()
    }

    /**
     * Takes back the last mask, stamp or stroke added; false when there is none.
     */
    fun undo(): Boolean {
        // An empty history returns false without calling the listener.
        val item = addedItems.removeLastOrNull() ?: return false
        item.view?.let { maskGroup.removeView(it) }
        item.stroke?.let { brushDrawingView.removeStroke(it) }
        // The entry stays available to redo until the next add clears the list.
        redoItems.add(item)
        onPhotoEditorListener?.onRemoveViewListener(item.viewType, addedItems.size)
        return true
    }

    /**
     * Puts back the last item that undo took back; false when there is none.
     */
    fun redo(): Boolean {
        val item = redoItems.removeLastOrNull() ?: return false
        item.view?.let { maskGroup.addView(it) }
        item.stroke?.let { brushDrawingView.addStroke(it) }
        addedItems.add(item)
        onPhotoEditorListener?.onAddViewListener(item.viewType, addedItems.size)
        return true
    }

    /**
     * Draws the zoomable layout (image, strokes, masks and stamps, as zoomed on screen) into a
     * bitmap of its size. The marks are not part of it.
     */
    fun saveAsBitmap(saveSettings: SaveSettings, onSaveBitmap: OnSaveBitmap) {
        val bitmap = try {
            val layout = photoEditorView.zoomableRelativeLayout
            // The bitmap has the layout's own size, not the crop frame's; for example, a 1080×1350
            // layout gives a 1080×1350 bitmap whatever the marks cover.
            Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                // Without transparency, a white fill goes under the content; otherwise undrawn
                // areas stay transparent.
                if (!saveSettings.isTransparencyEnabled) canvas.drawColor(Color.WHITE)
                layout.draw(canvas)
            }
        } catch (e: Exception) {
            // On failure, such as a layout of zero size, nothing is cleared and onBitmapReady is
            // not called.
            onSaveBitmap.onFailure(e)
            return
        }
        // Clearing happens after drawing, so the bitmap still holds everything.
        if (saveSettings.isClearViewsEnabled) clearAllViews()
        onSaveBitmap.onBitmapReady(bitmap)
    }

    fun clearAllViews() {
        maskGroup.removeAllViews()
        brushDrawingView.clear()
        addedItems.clear()
        redoItems.clear()
    }

    private fun lastMaskView(): View = maskGroup.getChildAt(maskGroup.childCount - 1)

    private fun added(item: Added) {
        addedItems.add(item)
        // Because a new add clears this list, redo can only replay what undo took back since the
        // last add.
        redoItems.clear()
        onPhotoEditorListener?.onAddViewListener(item.viewType, addedItems.size)
    }

    class Builder(context: Context, internal val photoEditorView: PhotoEditorView) {
        internal var isTextPinchZoomable = true

        fun setPinchTextScalable(textScalable: Boolean): Builder {
            isTextPinchZoomable = textScalable
            return this
        }

        fun build(): PhotoEditor = PhotoEditor(this)
    }
}
