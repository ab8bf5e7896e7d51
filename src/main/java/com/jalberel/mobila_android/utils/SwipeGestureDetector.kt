/*
 * Turns a horizontal fling into back or forward navigation on the given CustomWebView, then passes
 * the view's resulting url to it.
 */
package com.jalberel.mobila_android.utils

import android.view.GestureDetector
import android.view.MotionEvent
import com.jalberel.mobila_android.view.custom.CustomWebView

class SwipeGestureDetector(private val webView: CustomWebView) : GestureDetector.SimpleOnGestureListener() {

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        try {
            // A null e1 makes the !! throw, which the catch below turns into a false return.
            val diffY = e2.y - e1!!.y
            val diffX = e2.x - e1.x
            // Only horizontal-dominant flings count; e.g. diffX 150, diffY 40, velocityX 300
            // passes both 100 thresholds and, being positive (rightward), goes back.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        webView.goBack()
                        webView.updateCurrentUrl(webView.url ?: "")
                    } else {
                        webView.goForward()
                        webView.updateCurrentUrl(webView.url ?: "")
                    }
                    // true consumes the fling; every other path returns false.
                    return true
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }


}
