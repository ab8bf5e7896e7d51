/*
 * The callback of saveAsBitmap: it receives the drawn bitmap or the failure.
 */
package ja.burhanrashid52.photoeditor

import android.graphics.Bitmap

interface OnSaveBitmap {
    fun onBitmapReady(saveBitmap: Bitmap?)

    fun onFailure(e: Exception?)
}
