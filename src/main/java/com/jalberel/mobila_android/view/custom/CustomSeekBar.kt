/*
 * Draws a horizontal slider made of a wedge-shaped track, four tick lines, a circular thumb and a
 * text label, and turns touches into an integer between minValue and maxValue. Setters, also
 * reachable from data binding attributes, store a value and call invalidate. onTouchEvent moves
 * the thumb, maps its position to a value, shows that value in the label and reports it to the
 * Property listener. onSizeChanged recentres the thumb and reports the matching value. onDraw
 * recomputes the thumb radius from the height, and the other handlers use it for clamping and
 * mapping.
 */
package com.jalberel.mobila_android.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.jalberel.mobila_android.R

/**
 * Lets data binding layouts set each app: attribute by calling the method of the same name below;
 * for example, app:maxValue calls maxValue(Int).
 */
@BindingMethods(
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:maxValue",
        method = "maxValue"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:minValue",
        method = "minValue"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:thumbnailSize",
        method = "thumbnailSize"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:textColor",
        method = "textColor"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:textSize",
        method = "textSize"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:backgroundColor",
        method = "backgroundColor"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:thumbnailColor",
        method = "thumbnailColor"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:textDefault",
        method = "textDefault"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:valueDefault",
        method = "valueDefault"
    ),
    BindingMethod(
        type = CustomSeekBar::class,
        attribute = "app:setListener",
        method = "setListener"
    )
)
class CustomSeekBar(
        context: Context,
        attrs: AttributeSet
) :
        View(context, attrs) {

    private val thumbnailPaint: Paint = Paint()
    private var trackPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private var maxValue: Int = 100
    private var minValue: Int = 1
    private var valueDefault = 0
    private var thumbnailSizeValue: Float = 40f
    private var text: String = ""
    private var thumbnailX = 40f
    private lateinit var mPath: Path
    /**
     * Receives every value from onTouchEvent and onSizeChanged. While it is null, values are still
     * computed but not sent.
     */
    private var property: Property? = null
    fun maxValue(value: Int) {
        maxValue = value
        invalidate()
    }

    fun minValue(value: Int) {
        minValue = value
        invalidate()
    }

    fun valueDefault(value: Int) {
        valueDefault = value
        invalidate()
    }

    fun thumbnailSize(size: Float) {
        thumbnailSizeValue = size
        thumbnailX = size
        invalidate()
    }

    fun textColor(value: Int) {
        textPaint.color = value
        invalidate()
    }

    fun textSize(value: Float) {
        textPaint.textSize = value
        invalidate()
    }

    fun backgroundColor(value: Int) {
        trackPaint.color = value
        invalidate()
    }

    fun thumbnailColor(value: Int) {
        thumbnailPaint.color = value
        invalidate()
    }

    fun textDefault(value: String) {
        text = value
        invalidate()
    }

    fun setListener(action: Property) {
        property = action
    }

    override
    fun onDraw(
            canvas: Canvas) {
        super.onDraw(canvas)

        // Integer division happens before the conversion to float, so a width of 301 gives a
        // section of 100 and ticks at 2, 100, 200 and 300.
        val section = (width / 3).toFloat()
        // The path is reused, so it is reset first. With a height of 100 the outline goes from (0,
        // 42.5) to (width, 17.5), then to (width, 57.5), then to (0, 52.5), and closes along the
        // left edge. The track is therefore thin at the left and widens to the right.
        mPath.reset()
        mPath.moveTo(OX, START_OY_SEEK_BAR + height / 4)
        mPath.lineTo(width.toFloat(), START_OY_SEEK_BAR)
        mPath.lineTo(width.toFloat(), height / 2.5f + START_OY_SEEK_BAR)
        mPath.lineTo(OX, START_OY_SEEK_BAR + height / 4 + 10)
        mPath.lineTo(OX, START_OY_SEEK_BAR)
        mPath.close()
        canvas.drawPath(mPath, trackPaint)
        // The stroke width is set after the filled path is drawn, so it affects only the tick
        // lines. Each tick runs from the thumb's centre line down to the bottom of the view.
        trackPaint.strokeWidth = STROKE_WITH
        canvas.drawLine(START_THUMBNAIL_OX,
                START_OY_SEEK_BAR + height / 4, START_THUMBNAIL_OX, height.toFloat(), trackPaint)
        canvas.drawLine(section, START_OY_SEEK_BAR + height / 4, section, height.toFloat(), trackPaint)
        canvas.drawLine(section * 2, START_OY_SEEK_BAR + height / 4, section * 2, height.toFloat(), trackPaint)
        canvas.drawLine(section * 3, START_OY_SEEK_BAR + height / 4, section * 3, height.toFloat(), trackPaint)
        // The thumbnail size follows the view height on every draw
        thumbnailSizeValue = height / 2.5f - START_OY_SEEK_BAR
        // drawCircle takes a radius. With a height of 100 the thumb is centred at y 42.5, and the
        // label baseline sits two radii lower at 87.5, shifted half a radius to the left.
        canvas.drawCircle(thumbnailX, START_OY_SEEK_BAR + height / 4,
                thumbnailSizeValue, thumbnailPaint)
        canvas.drawText(text, thumbnailX - thumbnailSizeValue / 2,
                START_OY_SEEK_BAR + height / 4 + thumbnailSizeValue * 2,
                textPaint)
    }

    override
    fun onTouchEvent(event: MotionEvent): Boolean {
        // The bounds test uses the touch x shifted left by half the radius. Inside the bounds the
        // thumb follows the raw touch x; outside them it is pinned one radius from the nearer
        // edge.
        val moveValue = event.x - thumbnailSizeValue / 2

        thumbnailX = moveValue

        if (thumbnailX <= thumbnailSizeValue) {
            thumbnailX = thumbnailSizeValue
        } else if (thumbnailX >= width - thumbnailSizeValue) {
            thumbnailX = width - thumbnailSizeValue
        } else {
            thumbnailX = event.x
        }
        // The fraction runs from 0 at the left clamp to 1 at the right one. With a width of 300 and
        // a radius of 22.5, thumbnailX 150 gives (150 - 22.5) / 255 = 0.5, and with min 1 and max
        // 100 the value is 1 + 99 * 0.5 = 50.5, truncated to 50.
        val distance: Float = (thumbnailX - thumbnailSizeValue) / (width - (thumbnailSizeValue * 2))
        val value = (minValue + (maxValue - minValue) * distance).toInt()
        text = value.toString()
        property?.onValueChange(value)
        invalidate()
        return true
    }

    override
    fun onSizeChanged(
            w: Int,
            h: Int,
            oldw: Int,
            oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The midpoint always maps to a fraction of 0.5, so with min 1 and max 100 the reported
        // value is 50 (50.5 truncated). This uses the radius from before the next draw, which is
        // 40 by default.
        thumbnailX = w / 2f

        val distance: Float = (thumbnailX - thumbnailSizeValue) / (width - (thumbnailSizeValue * 2))
        val value = (minValue + (maxValue - minValue) * distance).toInt()
        property?.onValueChange(value)
    }

    init {
        thumbnailPaint.color = resources.getColor(R.color.white)
        thumbnailPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        textPaint.textSize = 30f
        onInit()
    }

    private fun onInit() {
        mPath = Path()
        trackPaint.color = resources.getColor(R.color.seekbar)
    }

    interface Property {
        fun onValueChange(
                value: Int)
    }

    companion object {
        private const val OX = 0f
        private const val OY = 0f
        private const val thumbnailSize = 35f
        private const val thumbnailY = 45f
        private const val STROKE_WITH = 5f
        private const val START_OY_SEEK_BAR = 17.5f
        private const val START_THUMBNAIL_OX = 2f
    }
}
