/*
 * Converts drawables and image views to bitmaps, loads bitmaps from content URIs, centre-crops
 * bitmaps to a fixed size or an aspect ratio, shows alert dialogs from DialogData, and sorts
 * permission-request results into groups. The two crop functions recycle their source once a
 * distinct crop exists, so callers must switch to the returned bitmap. The permission handler
 * falls back to showAlertDialog when no callback is given for a group. Both Fragment and Map
 * extensions are declared inside the object, so callers need Helper in scope to use them.
 */
package com.jalberel.mobila_android.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.models.DialogData
import java.io.IOException
import java.io.InputStream
import kotlin.math.ceil
import kotlin.math.floor

object Helper {

    /**
     * URI scheme used to build the app-details settings URI.
     */
    private const val PACKAGE: String = "package"

    /**
     * Any exception, including a null drawing cache, yields null instead of propagating.
     */
    fun drawableToBitmapTo(imageView: AppCompatImageView): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            imageView.isDrawingCacheEnabled = true
            // The bitmap is built from the cache before the cache is switched off again.
            bitmap = Bitmap.createBitmap(imageView.drawingCache)
            imageView.isDrawingCacheEnabled = false
        }catch (e: java.lang.Exception){
            bitmap = null
        }
        return bitmap
    }
    /**
     * A BitmapDrawable returns its own bitmap, not a new one. Any other drawable is painted onto a
     * new ARGB_8888 bitmap at its intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * An open or decode failure is only logged and gives null. The stream is closed in finally,
     * and that close is where an IOException can still escape.
     */
    @Throws(IOException::class)
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        var stream: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            stream = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(stream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            stream?.close()
        }
        return bitmap
    }

    fun cropImage(originalBitmap: Bitmap, targetHeight: Int, targetWidth: Int, onFail: (Int) -> Unit = {}): Bitmap? {
        try {
            val originalHeight = originalBitmap.height
            val originalWidth = originalBitmap.width
            Log.d(
                "Helper",
                "--:$originalHeight -- originalWidth:$originalWidth --- targetHeight:$targetHeight----targetWidth:$targetWidth",
            )


            // The target is clamped to the source, so a target larger than the source keeps that
            // whole dimension.
            val tH = if (targetHeight > originalHeight) originalHeight else targetHeight
            val tW = if (targetWidth > originalWidth) originalWidth else targetWidth


            // Offsets centre the crop, and integer division leaves an odd pixel on the far side.
            // Example: a 1000 by 801 source with target height 600 and width 1200 clamps to 1000
            // by 600 with dw 0 and dh 100.
            val dw = (originalWidth - tW) / 2
            val dh = (originalHeight - tH) / 2

            val cropped = Bitmap.createBitmap(originalBitmap, dw, dh, tW, tH)
            // On success the source is recycled, so callers must not use it afterwards, unless the
            // crop is the source itself (an immutable source cropped whole). On failure it is kept,
            // onFail gets the string resource id, and null is returned.
            if (cropped !== originalBitmap) originalBitmap.recycle()
            return cropped
        } catch (e: Exception) {
            onFail(R.string.lbl_crop_fail)
        }
        return null
    }

    /*
  crop image based on aspect ratio
   */
    fun cropImageFromAspectRatio(originalBitmap: Bitmap, targetHeight: Int, targetWidth: Int, onFail: (Int) -> Unit = {}): Bitmap? {
        // Cuts the largest centred region with the target's aspect ratio from the source, keeping
        // one full dimension. The target's size only sets the ratio and is not used for scaling.
        try {
            val originalHeight = originalBitmap.height
            val originalWidth = originalBitmap.width
            var cropH = 0F
            var cropW = 0F
            // The target ratio is long side over short side (>= 1); the source's is taken in the
            // target's orientation (height over width for a portrait target, else width over height).
            val originalAspectRatio = if (targetHeight > targetWidth) originalHeight.toFloat() / originalWidth else originalWidth.toFloat() / originalHeight
            val targetAspectRatio = if (targetHeight > targetWidth) targetHeight.toFloat() / targetWidth else targetWidth.toFloat() / targetHeight

            var cropped: Bitmap = originalBitmap

            // Ratios are compared as exact floats, and an equal ratio returns the source itself
            // without recycling it.
            if (originalAspectRatio == targetAspectRatio) return cropped
            else {
                // A landscape target with a less elongated source keeps full width and trims
                // height. Despite its name, cropW holds the new height. Example: a 1000x800 source
                // with target 400x200 has ratio 2.0 against 1.25, so cropW is 500 and cropH is
                // 150, giving the region (0, 150, 1000, 500).
                if (targetHeight <= targetWidth && originalAspectRatio < targetAspectRatio) {
                    cropW = floor(originalWidth / targetAspectRatio)
                    cropH = ceil((originalHeight - cropW) / 2)
                    cropped = Bitmap.createBitmap(originalBitmap, 0, cropH.toInt() , originalWidth, cropW.toInt())

                } else if (targetHeight <= targetWidth) {
                    // A source wider than the target keeps its height and loses width on both sides.
                    cropH = floor(originalHeight * targetAspectRatio)
                    // Example: a 1000x400 source with a 2.0 target gives width 800 and a left
                    // offset of 100.
                    cropW = ceil((originalWidth - cropH) / 2)
                    cropped = Bitmap.createBitmap(originalBitmap, cropW.toInt(), 0, cropH.toInt(), originalHeight)
                } else if (originalAspectRatio < targetAspectRatio) {
                    // A portrait target with a less tall source keeps full height and trims width.
                    // Example: a 600x800 source with target 200x400 has ratio 2.0 against 1.33,
                    // giving width 400 at x offset 100.
                    cropH = floor((originalHeight / targetAspectRatio))
                    cropW = ceil((originalWidth - cropH) /2)
                    cropped = Bitmap.createBitmap(originalBitmap, cropW.toInt() , 0, cropH.toInt(), originalHeight)
                } else {
                    // A taller source keeps full width. Example: a 300x900 source with a 2.0
                    // target gives height 600 at y offset 150.
                    cropW = floor((originalWidth * targetAspectRatio))
                    cropH = ceil((originalHeight - cropW) /2)
                    cropped = Bitmap.createBitmap(originalBitmap, 0, cropH.toInt() , originalWidth, cropW.toInt())
                }
            }
            if (cropped !== originalBitmap) originalBitmap.recycle()
            return cropped
        } catch (e: Exception) {
            // On failure the source is not recycled, the crop-failure string id goes to onFail,
            // and null is returned.
            onFail(R.string.lbl_crop_fail)
        }
        return null
    }

    /**
     * Requires an attached fragment, since requireContext throws otherwise. OK always runs
     * callbackOke before dismissing, while Cancel is added only when isVisibleCancel is set.
     */
    fun Fragment.showAlertDialog(data: DialogData) {
        val messageTextView = TextView(requireContext())
        messageTextView.text = data.message
        messageTextView.setPadding(40, 40, 40, 0)
        TextViewCompat.setTextAppearance(messageTextView, R.style.alert_dialog_message_view_style)
        val builder = AlertDialog.Builder(requireContext(), R.style.alert_dialog_style)
            .setTitle(data.title)
            .setView(messageTextView)
            .setPositiveButton(data.lblOke) { dialog, _ ->
                data.callbackOke?.invoke()
                dialog.dismiss()
            }
        if (data.isVisibleCancel) {
            builder.setNegativeButton(data.lblCancel) { dialog, _ ->
                data.callbackCancel?.invoke()
                dialog.dismiss()
            }
        }

        builder.show()
    }

    /**
     * Takes a map from permission name to granted flag. A refused permission counts as
     * never-ask-again when the activity shows no rationale for it, and otherwise as denied.
     * Nothing happens while the fragment is not visible.
     */
    fun Map<String, Boolean>.handelResultRequestPermission(
        fragment: Fragment,
        onGrant: (() -> Unit)? = null,
        onBlock: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null,
    ) {
        if (!fragment.isVisible) return
        val granted = arrayListOf<String>()
        val neverAskAgain = arrayListOf<String>()
        val denied = arrayListOf<String>()
        this.entries.forEach {
            when {
                it.value -> granted.add(it.key)
                !ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), it.key) -> neverAskAgain.add(it.key)
                else -> denied.add(it.key)
            }
        }
        // Each group fires at most once, however many permissions it holds, and mixed results can
        // fire several groups, such as onGrant and then onDenied.
        if (granted.size > 0) {
            onGrant?.invoke()
        }
        if (denied.size > 0) {
            if (onDenied != null) {
                onDenied.invoke()
            } else {
                // The default for denial is an informational dialog with no action.
                DialogData(
                    title = fragment.getString(R.string.lbl_storage),
                    message = fragment.getString(R.string.lbl_storage_mess),
                ).also {
                    fragment.showAlertDialog(it)
                }
            }
        }
        if (neverAskAgain.size > 0) {
            if (onBlock != null) {
                onBlock.invoke()
            } else {
                // The default for a blocked permission is a dialog whose OK opens this app's
                // system settings page.
                DialogData(
                    title = fragment.getString(R.string.lbl_storage),
                    message = fragment.getString(R.string.lbl_storage_mess),
                    callbackOke = {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // Builds a "package:" URI carrying the app's package name.
                            data = Uri.fromParts(PACKAGE, fragment.requireContext().packageName, null)
                        }
                        fragment.startActivity(intent)
                    },
                ).also {
                    fragment.showAlertDialog(it)
                }
            }
        }
    }
}
