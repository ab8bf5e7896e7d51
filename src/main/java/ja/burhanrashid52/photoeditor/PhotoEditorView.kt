package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.children
import ja.burhanrashid52.photoeditor.utils.HelperSender
import ja.burhanrashid52.photoeditor.utils.StateReceiveLocationFromMask

/**
 * The editor's canvas: the source image, the brush strokes and the masks and stamps sit in a
 * ZoomableRelativeLayout; four marks above it darken what lies outside the crop frame. By default
 * the frame is the source's bounds; updateMarkSize sets another. While a mask corner is dragged,
 * a magnified view of the spot shows in a top corner.
 */
class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val zoomableRelativeLayout = ZoomableRelativeLayout(context)
    /**
     * Laid out as ImageHelper.convertRectToPointF and Helper.cropImageFromAspectRatio expect: as
     * wide as this view, as high as the image at that width but no higher, centred, the image
     * covering it (centre crop, clipped to its bounds).
     */
    val source = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_CROP
        cropToPadding = true
    }
    val topMaskView = View(context)
    val bottomMaskView = View(context)
    val leftMaskView = View(context)
    val rightMaskView = View(context)

    internal val brushDrawingView = BrushDrawingView(context)
    internal val maskGroup = RelativeLayout(context)

    private val selectedAreaView = SelectedAreaView(context)
    private var shouldDrawDefaultMark = true
    private var selectedArea = StateReceiveLocationFromMask()

    init {
        val imageParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        zoomableRelativeLayout.addView(source, imageParams)
        zoomableRelativeLayout.addView(brushDrawingView, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        zoomableRelativeLayout.addView(maskGroup, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(zoomableRelativeLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        listOf(topMaskView, bottomMaskView, leftMaskView, rightMaskView).forEach {
            it.setBackgroundColor(MARK_COLOR)
            addView(it)
        }
        val size = resources.getDimensionPixelSize(R.dimen.selected_view_size)
        selectedAreaView.setBackgroundResource(R.drawable.bg_selected_area_view)
        selectedAreaView.visibility = View.GONE
        addView(selectedAreaView, LayoutParams(size, size))

        context.obtainStyledAttributes(attrs, R.styleable.PhotoEditorView).apply {
            getDrawable(R.styleable.PhotoEditorView_photo_src)?.let { source.setImageDrawable(it) }
            recycle()
        }

        HelperSender.addDispose(HelperSender.state.subscribe { state ->
            selectedArea = state
            selectedAreaView.visibility = if (state.state) View.VISIBLE else View.GONE
            placeSelectedArea()
            selectedAreaView.invalidate()
        })
    }

    /**
     * Sets the crop frame to this view less the given bands. With shouldDrawDefaultMark the marks
     * show the default frame (callers pass the marks' own sizes); without, the marks hide and the
     * caller's crop view shows the bands.
     */
    fun updateMarkSize(
        shouldDrawDefaultMark: Boolean,
        topHeight: Int,
        bottomHeight: Int,
        leftWidth: Int,
        rightWidth: Int
    ) {
        this.shouldDrawDefaultMark = shouldDrawDefaultMark
        val markVisibility = if (shouldDrawDefaultMark) View.VISIBLE else View.INVISIBLE
        listOf(topMaskView, bottomMaskView, leftMaskView, rightMaskView).forEach { it.visibility = markVisibility }
        zoomableRelativeLayout.setCropFrame(leftWidth, topHeight, width - rightWidth, height - bottomHeight)
    }

    fun dispose() {
        HelperSender.cancelDispose()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        val hasImage = source.drawable != null && source.width > 0 && source.height > 0
        val frameLeft = if (hasImage) source.left else 0
        val frameTop = if (hasImage) source.top else 0
        val frameRight = if (hasImage) source.right else w
        val frameBottom = if (hasImage) source.bottom else h
        topMaskView.layout(0, 0, w, frameTop)
        bottomMaskView.layout(0, frameBottom, w, h)
        leftMaskView.layout(0, frameTop, frameLeft, frameBottom)
        rightMaskView.layout(frameRight, frameTop, w, frameBottom)
        if (shouldDrawDefaultMark) {
            zoomableRelativeLayout.setCropFrame(frameLeft, frameTop, frameRight, frameBottom)
        }
        placeSelectedArea()
    }

    private fun placeSelectedArea() {
        val size = selectedAreaView.layoutParams.width
        val point = floatArrayOf(selectedArea.x, selectedArea.y)
        zoomableRelativeLayout.mMatrix.mapPoints(point)
        val atLeft = !(point[0] < size && point[1] < size)
        val left = if (atLeft) 0 else width - size
        selectedAreaView.layout(left, 0, left + size, size)
    }

    private inner class SelectedAreaView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val inset = resources.displayMetrics.density * 2
            val values = FloatArray(9).also { zoomableRelativeLayout.mMatrix.getValues(it) }
            val scale = values[Matrix.MSCALE_X] * SELECTED_AREA_ZOOM
            canvas.save()
            canvas.clipRect(inset, inset, width - inset, height - inset)
            canvas.translate(width / 2f, height / 2f)
            canvas.scale(scale, scale)
            canvas.translate(-selectedArea.x, -selectedArea.y)
            zoomableRelativeLayout.children.filter { it.visibility == View.VISIBLE }.forEach {
                canvas.save()
                canvas.translate(it.left.toFloat(), it.top.toFloat())
                it.draw(canvas)
                canvas.restore()
            }
            canvas.restore()
        }
    }

    companion object {
        private const val MARK_COLOR = 0x99000000.toInt()
        private const val SELECTED_AREA_ZOOM = 2f
    }
}
