/*
 * Applies mMatrix in dispatchDraw, so the children keep their layout and only their drawing is
 * transformed. onInterceptTouchEvent takes over a gesture only when a second finger lands with
 * zoom on. Until then, one-finger touches go to the children, such as the brush view, first. This
 * layout's onTouchEvent gets them only when no child consumes them. A pinch scales between
 * baseScale and MAX_ZOOM times baseScale. scaleImageFitFrame raises baseScale, and resetZoom
 * returns it to 1. PhotoEditorView sets the crop frame, and getCropSize reads it.
 */
package ja.burhanrashid52.photoeditor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import kotlin.math.hypot
import kotlin.math.max

/**
 * Draws its children through mMatrix, so the image, the strokes and the masks zoom and move
 * together. Touches reach the children unmapped; each child maps them back through mMatrix.
 * A second finger starts a pinch (zoom enabled); one finger moves the content (move enabled).
 */
class ZoomableRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * This maps content to layout coordinates. The brush view inverts it to read touches, and
     * PhotoEditorView uses it to place and draw the magnifier.
     */
    val mMatrix = Matrix()

    internal var isZoomEnabled = false
    internal var isMoveEnabled = false
    internal var onTouchSource: ((MotionEvent) -> Unit)? = null

    private val cropFrame = Rect()
    /**
     * The lowest scale a pinch can reach; it is 1 until scaleImageFitFrame sets it.
     */
    private var baseScale = 1f
    private var isPinching = false
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpacing = 0f
    private var lastMidX = 0f
    private var lastMidY = 0f

    fun resetZoom() {
        mMatrix.reset()
        baseScale = 1f
        invalidate()
    }

    /**
     * Width and height of the crop frame, the part of this layout inside the marks.
     */
    fun getCropSize(): IntArray {
        // Before any frame is set, the rect is empty and the whole layout counts as the frame.
        if (cropFrame.isEmpty) return intArrayOf(width, height)
        return intArrayOf(cropFrame.width(), cropFrame.height())
    }

    internal fun setCropFrame(left: Int, top: Int, right: Int, bottom: Int) {
        cropFrame.set(left, top, right, bottom)
    }

    /**
     * Zooms and moves the image shown in view (imgWidth by imgHeight pixels, covering view) so
     * that view fills vCrop, centred on it. The scale reached is the least that pinching goes back
     * to.
     */
    fun scaleImageFitFrame(vCrop: View, imgWidth: Int, imgHeight: Int, view: View) {
        val own = IntArray(2).also { getLocationInWindow(it) }
        val frame = IntArray(2).also { vCrop.getLocationInWindow(it) }
        val image = IntArray(2).also { view.getLocationInWindow(it) }
        val shownWidth = view.width.toFloat()
        val shownHeight = view.height.toFloat()
        if (shownWidth <= 0f || shownHeight <= 0f || vCrop.width <= 0 || vCrop.height <= 0) return

        // The larger ratio makes the image cover the frame in both directions; for example, a
        // 1080×1350 view fitted to a 1000×1000 frame takes max(0.926, 0.741) = 0.926.
        val scale = max(vCrop.width / shownWidth, vCrop.height / shownHeight)
        val imageCenterX = image[0] - own[0] + view.width / 2f
        val imageCenterY = image[1] - own[1] + view.height / 2f
        val frameCenterX = frame[0] - own[0] + vCrop.width / 2f
        val frameCenterY = frame[1] - own[1] + vCrop.height / 2f
        mMatrix.setScale(scale, scale)
        // Scaling about the origin moves the image centre to scale times its position, and the
        // shift puts that point on the frame centre. Both centres come from window positions made
        // relative to this layout; for example, with both centres at x = 540 and a scale of 0.926,
        // the shift is 540 − 500 = 40.
        mMatrix.postTranslate(frameCenterX - scale * imageCenterX, frameCenterY - scale * imageCenterY)
        // From here on, pinching cannot zoom out below this fit.
        baseScale = scale
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(mMatrix)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true takes the rest of the gesture away from the children, so a stroke in
        // progress gets ACTION_CANCEL and BrushDrawingView drops it.
        if (isZoomEnabled && ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN && ev.pointerCount >= 2) {
            startPinch(ev)
            return true
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With both zoom and move off, the touch is not consumed and the source-touch listener is
        // not called.
        if (!isZoomEnabled && !isMoveEnabled) return false
        onTouchSource?.invoke(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isPinching = false
                lastX = event.x
                lastY = event.y
            }

            MotionEvent.ACTION_POINTER_DOWN -> if (isZoomEnabled && event.pointerCount >= 2) startPinch(event)

            MotionEvent.ACTION_MOVE -> if (isPinching && event.pointerCount >= 2) {
                pinch(event)
            } else if (!isPinching && isMoveEnabled) {
                // The finger's change since the last event is applied after the current scale, so
                // the content follows the finger one to one on screen.
                mMatrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                isPinching = false
                // After a finger lifts, tracking switches to the other of the first two pointers,
                // so the next move does not jump. Since isPinching is now false, the remaining
                // finger moves the content instead of pinching.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isPinching = false
        }
        return true
    }

    private fun startPinch(event: MotionEvent) {
        isPinching = true
        lastSpacing = spacing(event)
        lastMidX = (event.getX(0) + event.getX(1)) / 2
        lastMidY = (event.getY(0) + event.getY(1)) / 2
    }

    private fun pinch(event: MotionEvent) {
        val spacing = spacing(event)
        val midX = (event.getX(0) + event.getX(1)) / 2
        val midY = (event.getY(0) + event.getY(1)) / 2
        // The content first follows the midpoint's movement and is then scaled about the new
        // midpoint.
        mMatrix.postTranslate(midX - lastMidX, midY - lastMidY)
        // A starting spacing of zero, with both fingers on one point, skips scaling and so avoids
        // dividing by zero.
        if (lastSpacing > 0f) {
            val values = FloatArray(9).also { mMatrix.getValues(it) }
            // Only scale and translation are ever applied, so MSCALE_X is the current zoom.
            val current = values[Matrix.MSCALE_X]
            // For example, with a base of 1 and a current scale of 2, a spacing change from 200 to
            // 300 asks for 3. At a current scale of 4.5, the same pinch asks for 6.75 and is held
            // at 5, so the step is 5/4.5.
            val target = (current * spacing / lastSpacing).coerceIn(baseScale, baseScale * MAX_ZOOM)
            mMatrix.postScale(target / current, target / current, midX, midY)
        }
        lastSpacing = spacing
        lastMidX = midX
        lastMidY = midY
        invalidate()
    }

    private fun spacing(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    companion object {
        private const val MAX_ZOOM = 5f
    }
}
