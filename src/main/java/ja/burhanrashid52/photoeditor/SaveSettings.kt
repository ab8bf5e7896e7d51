package ja.burhanrashid52.photoeditor

/**
 * Options of PhotoEditor.saveAsBitmap: with transparency off the bitmap gets a white background,
 * and with clear views on the masks, stamps and strokes are removed once the bitmap is drawn.
 */
class SaveSettings private constructor(builder: Builder) {
    val isTransparencyEnabled: Boolean = builder.isTransparencyEnabled
    val isClearViewsEnabled: Boolean = builder.isClearViewsEnabled

    class Builder {
        internal var isTransparencyEnabled = true
        internal var isClearViewsEnabled = true

        fun setTransparencyEnabled(transparencyEnabled: Boolean): Builder {
            isTransparencyEnabled = transparencyEnabled
            return this
        }

        fun setClearViewsEnabled(clearViewsEnabled: Boolean): Builder {
            isClearViewsEnabled = clearViewsEnabled
            return this
        }

        fun build(): SaveSettings = SaveSettings(this)
    }
}
