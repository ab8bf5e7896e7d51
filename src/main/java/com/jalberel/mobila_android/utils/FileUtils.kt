/*
 * Copies an image behind a content URI into a temporary JPEG file and, when the copy is 1 MB or
 * more, rewrites that file upright and scaled down. getImageFileFromUri drives the path:
 * createImageFileTemp makes the file, copyInputStreamToFile fills it, and getCorrectAngleBitmap
 * then reduceBitmapSize work on the bitmap decoded from it before it is compressed back over the
 * same file. Any exception after the stream is opened yields null instead of a file.
 */
package com.jalberel.mobila_android.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.content.Context
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import kotlin.math.sqrt

object FileUtils {
    fun getImageFileFromUri(context: Context, contentURI: Uri): File? {
        val imageStream: InputStream?
        val resolver = context.contentResolver
        // Opening happens before the try, so a failure to open propagates to the caller, while a
        // null stream reaches the !! inside the try and returns null.
        imageStream = resolver?.openInputStream(contentURI)
        try {
            val file = createImageFileTemp()
            copyInputStreamToFile(file, imageStream!!)

            // Files of 1 MB or more are rotated upright and scaled down in place
            if (file.length() / 1024 >= 1024) {
                // The bitmap is decoded from the copied file because copyInputStreamToFile has
                // already consumed and closed the stream.
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                // The EXIF orientation is read from the copy, and the result is written as JPEG at
                // quality 100 over the same path.
                getCorrectAngleBitmap(file.absolutePath, bitmap)
                    .reduceBitmapSize()
                    .let { FileOutputStream(file).use { out -> it.compress(Bitmap.CompressFormat.JPEG, 100, out) } }
            }
            imageStream?.close()
            return file
        } catch (error: Exception) {
            return null
        } finally {
            imageStream?.close()
        }
    }

    @Throws(IOException::class)
    private fun createImageFileTemp(): File {
        // createTempFile adds its own random part to the prefix, so two calls in the same second
        // still get distinct names; a null directory means the default temp directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            null /* directory */,
        )
    }

    // Scales the bitmap down so that its pixel count stays within maxByte
    private fun Bitmap.reduceBitmapSize(maxByte: Long = 1000000): Bitmap {
        // Example: 4000x3000 gives 12,000,000 / 1,000,000 = 12, sqrt(12) ≈ 3.464, so the result is
        // 1155x866, about one million pixels with the aspect ratio kept.
        val ratioBitmap = height * width.toDouble() / maxByte

        // At or under the limit the same bitmap instance is returned, not a copy.
        if (ratioBitmap <= 1.0) {
            return this
        }

        val ratio = sqrt(ratioBitmap)

        val requiredHeight = (height / ratio).roundToInt()
        val requiredWidth = (width / ratio).roundToInt()

        return Bitmap.createScaledBitmap(this, requiredWidth, requiredHeight, true)
    }

    @Throws(IOException::class)
    private fun copyInputStreamToFile(
        file: File,
        inputStream: InputStream,
    ) {
        // Both streams are closed when copying ends, including the caller's input stream.
        inputStream.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
    }

    @Throws(IOException::class)
    fun getCorrectAngleBitmap(
        photoPath: String,
        bitmap: Bitmap,
    ): Bitmap {
        val ei = ExifInterface(photoPath)
        // A missing tag reads as undefined; only the three rotation values rotate, and every other
        // value, such as mirrored orientations, returns the input unchanged.
        return when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(bitmap, 270)
            else -> bitmap
        }
    }
}
