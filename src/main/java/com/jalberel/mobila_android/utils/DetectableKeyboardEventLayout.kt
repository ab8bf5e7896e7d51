package com.jalberel.mobila_android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat

/**
 * A FrameLayout that tells its listener when the soft keyboard appears and goes, from the IME
 * window insets or from the layout shrinking by more than a quarter of its full height (a resize
 * window). The listener hears only changes.
 */
class DetectableKeyboardEventLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface KeyboardListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    private var keyboardListener: KeyboardListener? = null
    private var isKeyboardShown = false
    private var fullHeight = 0

    fun setKeyboardListener(listener: KeyboardListener) {
        keyboardListener = listener
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
        updateKeyboard(insetsCompat.isVisible(WindowInsetsCompat.Type.ime()))
        return super.onApplyWindowInsets(insets)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new width (first layout, rotation) starts a new full height.
        fullHeight = if (w != oldw) h else maxOf(fullHeight, h)
        updateKeyboard(fullHeight - h > fullHeight / 4)
    }

    private fun updateKeyboard(isShown: Boolean) {
        if (isShown == isKeyboardShown) return
        isKeyboardShown = isShown
        if (isShown) keyboardListener?.onKeyboardShown() else keyboardListener?.onKeyboardHidden()
    }
}
