package ja.burhanrashid52.photoeditor.shape

import android.graphics.Color

/**
 * Colour and stroke size of the brush. The editor reads them when a stroke starts, so a change
 * applies to the next stroke only.
 */
class ShapeBuilder {
    var shapeColor: Int = Color.BLACK
        private set
    var shapeSize: Float = DEFAULT_SHAPE_SIZE
        private set

    fun withShapeColor(color: Int): ShapeBuilder {
        shapeColor = color
        return this
    }

    fun withShapeSize(size: Float): ShapeBuilder {
        shapeSize = size
        return this
    }

    companion object {
        private const val DEFAULT_SHAPE_SIZE = 25f
    }
}
