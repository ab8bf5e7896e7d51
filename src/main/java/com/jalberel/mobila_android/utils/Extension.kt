/*
 * Adds view, fragment and activity helpers for hiding the keyboard, throttling taps and running
 * slide transitions.
 */
package com.jalberel.mobila_android.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.jalberel.mobila_android.R

fun View.hideInputForm() {
    val imm = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.onAvoidDoubleClick(throttleDelay: Long = Constants.CLICK_THROTTLE_DELAY, onClick: (View) -> Unit) {
    setOnClickListener {
        onClick(this)
        // The view is disabled after the click runs and re-enabled after throttleDelay, so with
        // the 800 ms default a second tap inside that window is ignored.
        isClickable = false
        postDelayed({ isClickable = true }, throttleDelay)
    }
}

fun Fragment.hideInputForm() {
    val imm = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(this.view?.windowToken, 0)
}

fun Activity.overridePendingTransitionSlideUp() {
    // Slides the incoming screen up and leaves the outgoing one unanimated.
    overridePendingTransition(R.anim.slide_up, 0)
}

fun Activity.overridePendingTransitionSlideDown() {
    overridePendingTransition(0, R.anim.slide_down)
}
