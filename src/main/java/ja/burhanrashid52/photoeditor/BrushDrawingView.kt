/*
 * Keeps strokes as path and paint pairs in drawing order, and onDraw replays all of them on each
 * frame. A touch down starts a stroke and adds it to the list at once, so it shows while being
 * drawn. A move extends it, and lifting the finger ends it and hands it to onStrokeDone. A cancel
 * drops it. The owner uses addStroke and removeStroke to take strokes away and put them back for
 * undo and redo.
 */
package ja.burhanrashid52.photoeditor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

/**
 * Paints finger strokes while drawing is enabled, each in the shape's colour and size at the time
 * it starts. Touches are mapped through the inverse of the parent's zoom matrix, so a stroke stays
 * on the image it was drawn over.
 */
internal class BrushDrawingView(context: Context) : View(context) {

    /**
     * Each stroke gets its own paint, so later changes to the shape leave strokes already drawn
     * unchanged.
     */
    class Stroke(val path: Path, val paint: Paint)

    var shape = ShapeBuilder()
    var isDrawingEnabled = false
    var onStrokeStart: (() -> Unit)? = null
    var onStrokeDone: ((Stroke) -> Unit)? = null

    private val strokes = arrayListOf<Stroke>()
    private var current: Stroke? = null
    private var lastX = 0f
    private var lastY = 0f

    fun addStroke(stroke: Stroke) {
        strokes.add(stroke)
        invalidate()
    }

    fun removeStroke(stroke: Stroke) {
        strokes.remove(stroke)
        invalidate()
    }

    fun clear() {
        strokes.clear()
        current = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while drawing is off leaves the touch to other views.
        if (!isDrawingEnabled) return false
        val point = floatArrayOf(event.x, event.y)
        (parent as? ZoomableRelativeLayout)?.let {
            val inverse = Matrix()
            it.mMatrix.invert(inverse)
            // This maps the screen point back into content coordinates; for example, at 2× zoom
            // with no shift, a touch at (100, 60) lands at (50, 30).
            inverse.mapPoints(point)
        }
        val (x, y) = point
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeJoin = Paint.Join.ROUND
                    strokeCap = Paint.Cap.ROUND
                    color = shape.shapeColor
                    strokeWidth = shape.shapeSize
                }
                val stroke = Stroke(Path().apply { moveTo(x, y) }, paint)
                current = stroke
                strokes.add(stroke)
                lastX = x
                lastY = y
                onStrokeStart?.invoke()
            }

            MotionEvent.ACTION_MOVE -> current?.let {
                // Each move draws a quadratic curve with the previous point as the control and the
                // midpoint to the new point as the end, which smooths the line; for example, a
                // last point of (0, 0) and a new point of (10, 4) end the segment at (5, 2).
                it.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x
                lastY = y
            }

            MotionEvent.ACTION_UP -> current?.let {
                it.path.lineTo(x, y)
                current = null
                onStrokeDone?.invoke(it)
            }

            MotionEvent.ACTION_CANCEL -> current?.let {
                strokes.remove(it)
                current = null
            }
        }
        invalidate()
        return true
    }
}
