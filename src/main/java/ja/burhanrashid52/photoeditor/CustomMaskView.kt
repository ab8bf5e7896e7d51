/*
 * Draws a four-corner mask inside a zoomable layout and lets the user move it, drag its corners or
 * resize it, with the corners held in the shared points array that onDraw reads and that touches
 * and setPoints change. Touch positions are first mapped back through the grandparent
 * ZoomableRelativeLayout's matrix, so points stay in unzoomed view coordinates. Without a bitmap
 * the shape is filled with the mask colour and a held corner follows the finger; after addBitmap
 * the image is stretched over the shape and corner drags resize it around its centre. Presses,
 * corner drags and releases are published through HelperSender's maskEvents and state subjects.
 */
package ja.burhanrashid52.photoeditor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import ja.burhanrashid52.photoeditor.utils.HelperSender
import ja.burhanrashid52.photoeditor.utils.MaskEvent
import ja.burhanrashid52.photoeditor.utils.StateReceiveLocationFromMask
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Both lazy corner arrays read width, height and parent on first use and keep those values, so
 * that first read should come after the view is laid out inside its zoomable grandparent.
 */
class CustomMaskView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Set while a corner handle is held; together with isInside it decides whether the border and
     * handles are drawn and what isViewSelected reports.
     */
    private var isDragging = false
    /**
     * Set when the last down event fell in the box spanned by corners 0 and 2; a down outside that
     * box clears it.
     */
    private var isInside = false
    private var bitmap: Bitmap? = null
    /**
     * Previous touch in unzoomed view coordinates; each move takes its delta from it.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Reset shape for a bitmap that was shrunk too far: a 60-unit square whose top-left sits 80
     * left of and above the view centre, so a 400 by 300 view gives (120,70), (180,70), (180,130),
     * (120,130).
     */
    private val pointDefault: Array<PointF> by lazy {
        arrayOf(
            PointF((width / 2 - 80).toFloat(), (height / 2 - 80).toFloat()),
            PointF(
                (width / 2 - 80) + 60f,
                (height / 2 - 80).toFloat()
            ),
            PointF(((width / 2 - 80) + 60f), ((height / 2 - 80) + 60f)),
            PointF((width / 2 - 80).toFloat(), ((height / 2 - 80) + 60f))
        )
    }


    /**
     * Starting shape is a 160-unit square centred on a point shifted so it appears centred in the
     * zoomed, visible area. With a 400-wide view, scale 2 and X translation -200, dx is -200 + 1 *
     * 200 = 0, so x stays 200 and the corners span 120 to 280.
     */
    private val points: Array<PointF> by lazy {
        var x = (width / 2).toFloat()
        var y = (height / 2).toFloat()
        val scale: Float
        val offsetX: Float
        val offsetY: Float
        // Any grandparent other than ZoomableRelativeLayout skips the zoom correction and keeps
        // the plain view centre.
        val viewParent = parent.parent
        if (viewParent is ZoomableRelativeLayout) {
            val values = FloatArray(9)
            viewParent.mMatrix.getValues(values)
            scale = values[Matrix.MSCALE_X]
            offsetX = values[Matrix.MTRANS_X]
            offsetY = values[Matrix.MTRANS_Y]

            val dx = offsetX + (scale - 1) * x
            // The vertical shift uses the Y scale entry. Both are divided by the X scale, as touches
            // are mapped back, so the square is centred in the visible area.
            val dy = offsetY + (values[Matrix.MSCALE_Y] - 1) * y
            x -= (dx / scale)
            y -= (dy / scale)
        }

        arrayOf(
            PointF(x - 80, y - 80),
            PointF(x - 80 + 80 * 2, y - 80),
            PointF(x - 80 + 80 * 2, y - 80 + 80 * 2),
            PointF(x - 80, y - 80 + 80 * 2)
        )
    }
    /**
     * Index of the corner grabbed on the last down event, or -1 when none was within reach.
     */
    private var selectedPointIndex = -1
    /**
     * Reused by isInsideArea on every down event instead of allocating a new rectangle.
     */
    private val rect = RectF()
    /**
     * When false, onTouchEvent returns false at once, so touches pass to the views below.
     */
    private var isEnable: Boolean = true
    private var isSelected = true

    init {
        pointPaint.color = Color.YELLOW
        fillPaint.color = ContextCompat.getColor(context, R.color.bg_mask)
    }

    fun setIsEnable(check: Boolean) {
        this.isEnable = check
        invalidate()
    }

    /**
     * Sets both flags to the same value, so the border and handles show or hide without any touch,
     * and isViewSelected follows.
     */
    fun updateStatusBorder(isClick: Boolean) {
        isDragging = isClick
        isInside = isClick
        invalidate()
    }

    /**
     * Switches drawing to bitmap mode from the next redraw: the mask fill is skipped and corner
     * drags resize symmetrically. No redraw is requested here.
     */
    fun addBitmap(bm: Bitmap) {
        this.bitmap = bm
    }

    /**
     * Copies coordinates into the existing PointF objects, so points keeps its identity; an array
     * longer than four throws an index error, and a shorter one leaves the remaining corners
     * unchanged.
     */
    fun setPoints(pointsTmp: Array<PointF>) {
        for ((index, _) in pointsTmp.withIndex()) {
            points[index].x = pointsTmp[index].x
            points[index].y = pointsTmp[index].y
        }
        this.invalidate()
    }

    fun isViewSelected(): Boolean {
        return isDragging || isInside
    }

    companion object {
        private const val POINT_SIZE = 4
        private const val POINT_0 = 0
        private const val POINT_1 = 1
        private const val POINT_2 = 2
        private const val POINT_3 = 3
    }

    /**
     * Layers go in order: mask fill when there is no bitmap, then the yellow border and corner
     * dots when selected, then the bitmap, which covers the border wherever they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val path = Path().apply {
            moveTo(points[POINT_0].x, points[POINT_0].y) // điểm trên cùng bên trái
            lineTo(points[POINT_1].x, points[POINT_1].y) // điểm trên cùng bên phải
            lineTo(points[POINT_2].x, points[POINT_2].y) // điểm dưới cùng bên phải
            lineTo(points[POINT_3].x, points[POINT_3].y) // điểm dưới cùng bên trái
            close() // tự động quay lại điểm đầu tiên
        }

        if (bitmap == null) {
            /*
            Mặc định ban đầu thì sẽ vẽ một hình vuông sẵn trước - vẽ nền luôn
             */
            fillPaint.color =
                ContextCompat.getColor(context, R.color.bg_mask) // Fill với màu chọn tại đây
            fillPaint.style = Paint.Style.FILL
            canvas.drawPath(path, fillPaint)
        }

        if (isInside || isDragging) {
            /*
            Vẽ viền và các điểm góc
             */
            fillPaint.color = Color.YELLOW // Fill với màu chọn tại đây
            fillPaint.style = Paint.Style.STROKE
            fillPaint.strokeWidth = 7f
            canvas.drawPath(path, fillPaint)

            points.forEach { point ->
                canvas.drawCircle(point.x, point.y, 13f, pointPaint)
            }
        }
        // The image keeps its top-left at corner 0 and is only scaled, never rotated. Its width is
        // the distance from corner 0 to 1 and its height the distance from 1 to 2, so a 100 by 50
        // bitmap with corners (0,0), (200,0), (200,100) is scaled by 2 on both axes to 200 by 100.
        bitmap?.let {
            val wV = it.width
            val hV = it.height

            /*
            Khúc này để tính chiều dài của view sau khi mà mình di chuyển.
            Sau đó ta dể giãn ảnh theo kiểu thay đổi scale.
             */

            val newWidth =
                sqrt((points[1].x.toDouble() - points[0].x).pow(2) + (points[1].y.toDouble() - points[0].y).pow(2)).toFloat()
            val newHeight =
                sqrt((points[2].x.toDouble() - points[1].x).pow(2) + (points[2].y.toDouble() - points[1].y).pow(2)).toFloat()

            val matrix = Matrix().apply {
                postScale(newWidth / wV, newHeight / hV)
            }

            // A fresh scaled copy is built from the untouched source on every draw, so scaling
            // never compounds.
            val bm = Bitmap.createBitmap(it, 0, 0, wV, hV, matrix, true)
            canvas.drawBitmap(bm, points[0].x, points[0].y, null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (!isEnable) return false

        var isViewInteracted = false
        // Maps the screen touch to unzoomed coordinates as (touch - translation) / scale: with
        // scale 2 and translation 100, a touch at 300 becomes 100. The cast fails if the
        // grandparent is not a ZoomableRelativeLayout.
        var (x, y) = event.x to event.y
        val m = FloatArray(9)
        (parent?.parent as ZoomableRelativeLayout).mMatrix.getValues(m)

        x = (x * (1 / m[Matrix.MSCALE_X])) - (m[Matrix.MTRANS_X] / m[Matrix.MSCALE_X])
        y = (y * (1 / m[Matrix.MSCALE_Y])) - (m[Matrix.MTRANS_Y] / m[Matrix.MSCALE_Y])

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The box test runs before the corner test, so a press on a handle can set both
                // flags.
                isInside = isInsideArea(x, y)
                //khi click ngoài vùng vuông mặc định - thì tắt sự kiện vẽ của border
                invalidate()

                selectedPointIndex = getTouchedPointIndex(x, y)
                isDragging = selectedPointIndex != -1

                if (isDragging || isInside) {
                    lastTouchX = x
                    lastTouchY = y
                    isViewInteracted = true
                } else {
                    // Returning false on a down event means Android sends no further move or up
                    // events of this gesture to this view.
                    return false
                }
                val tag = this.tag
                // Reached only when a corner or the box was hit, so the Boolean sent is true; the
                // view's tag goes along if it is an Int, otherwise null.
                HelperSender.maskEvents
                    .onNext(
                        MaskEvent.OnClickContent(
                            (isViewInteracted && isInside) || isDragging,
                            tag as? Int
                        )
                    )
                return true
            }

            MotionEvent.ACTION_MOVE -> {

                val dx = x - lastTouchX
                val dy = y - lastTouchY

                if (isDragging) {
                    if (bitmap == null) {
                        // With no bitmap, each move during a corner drag publishes the previous
                        // touch with true; the release later sends one with false.
                        HelperSender.state.onNext(
                            StateReceiveLocationFromMask(
                                lastTouchX,
                                lastTouchY,
                                true
                            )
                        )
                    }
                    isViewInteracted = true
                    if (bitmap != null) {
                        try {

                            // At scale 2 the limit is 15 view units, which is 30 on screen.
                            val minWidth = 30 / m[Matrix.MSCALE_X]
                            // Resizing runs only while the top edge is at least 30 pixels on
                            // screen (30 over the zoom scale); otherwise the corners snap back to
                            // pointDefault.
                            if ((points[1].x - points[0].x >= minWidth) && points[2].y - points[1].y >= m[Matrix.MSCALE_X]) {
                                // Every branch moves each corner diagonally by dx, so the midpoint
                                // of corners 0 and 2 stays put and dy is ignored. For corners 0
                                // and 3, a rightward drag of 5 shrinks each side by 10; corners 1
                                // and 2 use the opposite signs, so the same drag grows each side
                                // by 10.
                                when (selectedPointIndex) {
                                    POINT_0 -> {
                                        points[0].x += dx
                                        points[0].y += dx
                                        points[1].x -= dx
                                        points[1].y += dx
                                        points[2].x -= dx
                                        points[2].y -= dx
                                        points[3].x += dx
                                        points[3].y -= dx
                                    }

                                    POINT_1 -> {
                                        points[0].x -= dx
                                        points[0].y -= dx
                                        points[1].x += dx
                                        points[1].y -= dx
                                        points[2].x += dx
                                        points[2].y += dx
                                        points[3].x -= dx
                                        points[3].y += dx
                                    }

                                    POINT_2 -> {
                                        points[0].x -= dx
                                        points[0].y -= dx
                                        points[1].x += dx
                                        points[1].y -= dx
                                        points[2].x += dx
                                        points[2].y += dx
                                        points[3].x -= dx
                                        points[3].y += dx
                                    }

                                    else -> {
                                        points[0].x += dx
                                        points[0].y += dx
                                        points[1].x -= dx
                                        points[1].y += dx
                                        points[2].x -= dx
                                        points[2].y -= dx
                                        points[3].x += dx
                                        points[3].y -= dx
                                    }
                                }
                            } else {
                                // Copies values, not objects, so pointDefault stays unchanged for
                                // the next reset.
                                for ((index, item) in pointDefault.withIndex()) {
                                    points[index].x = item.x
                                    points[index].y = item.y
                                }
                            }
                        } catch (e: Exception) {
                            Log.d("CUSTOMMASKVIEW", "onTouchEvent: ${e.message}")
                        }
                    } else {
                        // Without a bitmap the held corner jumps to the finger, so the mask can
                        // become any quadrilateral.
                        points[selectedPointIndex].x = x
                        points[selectedPointIndex].y = y
                    }
                } else if (isInside) {
                    // Inside the box but off every handle, the whole shape moves by the finger's
                    // delta on both axes.
                    points.forEach { point ->
                        point.x += dx
                        point.y += dy
                    }
                    isViewInteracted = true
                }

                // Updated after every move, even one that changed nothing, so the next delta
                // starts from here.
                lastTouchX = x
                lastTouchY = y
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                // Sent on every release of a gesture accepted at the down event; this branch then
                // returns false.
                HelperSender.state.onNext(
                    StateReceiveLocationFromMask(
                        lastTouchX,
                        lastTouchY,
                        false
                    )
                )
            }
        }
        return isViewInteracted
    }

    /**
     * Tests corners in order 0 to 3 and returns the first within 20 units on both axes, so
     * overlapping handles resolve to the lower index. The 20 units are unzoomed, so at scale 2 the
     * reach is 40 screen pixels.
     */
    private fun getTouchedPointIndex(x: Float, y: Float): Int {
        points.forEachIndexed { index, point ->
            if (abs(x - point.x) <= 20 && abs(y - point.y) <= 20) {
                return index
            }
        }
        return -1
    }

    /**
     * Treats corners 0 and 2 as opposite corners of an axis-aligned box in either order and
     * ignores corners 1 and 3, so after free corner drags the box can differ from the drawn
     * outline.
     */
    private fun isInsideArea(x: Float, y: Float): Boolean {
        val minX = points[0].x.coerceAtMost(points[2].x)
        val maxX = points[0].x.coerceAtLeast(points[2].x)
        val minY = points[0].y.coerceAtMost(points[2].y)
        val maxY = points[0].y.coerceAtLeast(points[2].y)
        rect.set(minX, minY, maxX, maxY)
        return rect.contains(x, y)
    }
}
