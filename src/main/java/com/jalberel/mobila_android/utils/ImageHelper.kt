/*
 * Turns images into Bitmaps and JPEG data URIs, and maps license plate detections onto a view.
 * convertImageDataAndGetPoint parses a two-element JSON array. It decodes element 0 from inline
 * base64, or downloads it on the IO dispatcher, then passes the bitmap and the element 1 object to
 * a callback. The caller can then give that object and bitmap to convertRectToPointF to get four
 * on-screen corner points. convertImageUriToBase64 and convertBitmapToBase64 go the other way,
 * producing strings with the same prefix the parser checks for.
 */
package com.jalberel.mobila_android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.util.Log
import android.view.View
import com.jalberel.mobila_android.BuildConfig
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ImageHelper {
    /**
     * Prefix of base64 stream image returned by front
     */
    private const val IMAGE_BASE_64_PREFIX =
        "data:image/jpeg;base64,"

    /**
     * Receive image data Json array from front
     */
    suspend fun convertImageDataAndGetPoint(imageData: String, callback: (Pair<Bitmap, JSONObject>) -> Unit) {
        // Expects a JSON array whose element 0 is a string and element 1 an object; anything else
        // throws JSONException, which is only logged. The callback runs at most once, and only
        // when a bitmap decodes. After a download it runs back on the caller's dispatcher, because
        // withContext has already returned.
        try {
            val array = JSONArray(imageData)
            val imgBase64 = array.getString(0)
            val imgJSONResult = array.getJSONObject(1)
            //check imageData is base64 or url
            if (imageData.contains(IMAGE_BASE_64_PREFIX)) {
                // The prefix test above looks at the whole raw array text, not only element 0.
                // Everything up to the last comma is dropped, so "data:image/jpeg;base64,AAAA"
                // becomes "AAAA"; a string with no comma passes unchanged.
                val fixedImageString = imgBase64.substringAfterLast(",")
                val resultBitmap = convertBase64ToBitmap(fixedImageString)
                // Null means the base64 or image bytes were invalid; the callback is then skipped
                // and nothing is reported.
                if (resultBitmap != null) {
                    callback(Pair(resultBitmap, imgJSONResult))
                }
            } else {
                // Any value without the prefix is treated as a URL; a failed download or
                // undecodable response yields null and skips the callback.
                getBitmapFromImageUrl(imgBase64)?.let {
                    callback(Pair(it, imgJSONResult))
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so the coroutine really stops instead of being logged as a
            // parse error.
            if (exception is CancellationException) throw exception
            Log.d("readFileJson", "readFileJson: ${exception.message}")
        }
    }

    /**
     * Calculate the license plate corner points on the view from its normalized vertices
     * */
    fun convertRectToPointF(
        context: Context,
        jsonObject: JSONObject,
        bitmap: Bitmap,
        view: View
    ): Array<PointF>? {
        // Only JSONException is caught: a missing key, a non-numeric coordinate or fewer than four
        // vertices all end in null, while other exceptions reach the caller.
        try {
            val jsonArr = jsonObject.getJSONArray("localizedObjectAnnotations")
            // The first annotation whose name contains "License plate" decides the result; a
            // missing name reads as an empty string.
            for (i in 0 until jsonArr.length()) {
                val name = jsonArr.getJSONObject(i).optString("name")
                if (name.contains("License plate")) {
                    val normalizedVertices = jsonArr.getJSONObject(i).getJSONObject("boundingPoly").getJSONArray("normalizedVertices")
                    // Each branch assigns only the sizes it uses and returns its own four points.
                    val imageHeight: Float
                    val leftTopWidthCalculate: Float
                    val leftTopHeightCalculate: Float
                    val imageWidth: Float
                    //Image width >= height
                    if (bitmap.height <= bitmap.width) {
                        // Landscape or square image: treated as spanning the view's width plus
                        // padding and centred vertically. A 4000x3000 bitmap gives ratio 1.333.
                        val ratioImage =
                            bitmap.width.toFloat() / bitmap.height.toFloat()
                        val spacingPadding =
                            5 * context.resources.displayMetrics.density
                        imageWidth =
                            view.right.toFloat() - view.left.toFloat() + spacingPadding
                        // Here the height is width divided by ratio: a 1080 px view gives width
                        // 1095 and height 1095 / 1.333 = 821.25.
                        imageHeight = if (bitmap.height > bitmap.width)
                            imageWidth * ratioImage
                        else imageWidth / ratioImage

                        // (bottom + top) / 2 is integer division before the float subtraction;
                        // with top 0 and bottom 1920 the offset is 960 - 410.625 = 549.375.
                        leftTopHeightCalculate =
                            (view.bottom + view.top) / 2 - imageHeight / 2f

                        // Points keep the order of normalizedVertices; x has no horizontal offset
                        // and y is shifted by the centring offset. In the example, vertex (0.5,
                        // 0.5) maps to (547.5, 960.0).
                        return arrayOf(
                            PointF(
                                (normalizedVertices.getJSONObject(
                                    0
                                ).getDouble("x") * imageWidth).toFloat(),
                                (normalizedVertices.getJSONObject(
                                    0
                                ).getDouble("y") * imageHeight).toFloat() + leftTopHeightCalculate
                            ),
                            PointF(
                                (normalizedVertices.getJSONObject(
                                    1
                                ).getDouble("x") * imageWidth).toFloat(),
                                (normalizedVertices.getJSONObject(
                                    1
                                ).getDouble("y") * imageHeight).toFloat() + leftTopHeightCalculate
                            ),
                            PointF(
                                (normalizedVertices.getJSONObject(
                                    2
                                ).getDouble("x") * imageWidth).toFloat(),
                                (normalizedVertices.getJSONObject(
                                    2
                                ).getDouble("y") * imageHeight).toFloat() + leftTopHeightCalculate
                            ),
                            PointF(
                                (normalizedVertices.getJSONObject(
                                    3
                                ).getDouble("x") * imageWidth).toFloat(),
                                leftTopHeightCalculate + (normalizedVertices.getJSONObject(
                                    3
                                ).getDouble("y") * imageHeight).toFloat()
                            )
                        )
                    }
                    // Image height > width
                    else {
                        // Portrait image: comparing its height/width ratio with the view's picks
                        // whether the view's height or width bounds the image.
                        val ratioImage =
                            bitmap.height.toFloat() / bitmap.width.toFloat()
                        val ratioView =
                            view.height.toFloat() / view.width.toFloat()

                        // trường hợp image height > width & ratioImage < ratioView
                        if (ratioImage < ratioView) {
                            // The image fills the view's height and is centred horizontally. A
                            // 3000x4000 bitmap (ratio 1.333) in a 1080x1920 view (ratio 1.778)
                            // gives height 1920, width 1440 and offset 540 - 720 = -180, so x
                            // starts left of the view edge.
                            imageHeight = view.bottom.toFloat() - view.top.toFloat()
                            imageWidth = imageHeight / ratioImage
                            leftTopWidthCalculate =
                                (view.right + view.left) / 2 - imageWidth / 2f
                            // Only x is shifted here; y is scaled with no offset.
                            return arrayOf(
                                PointF(
                                    (normalizedVertices.getJSONObject(
                                        0
                                    ).getDouble("x") * imageWidth).toFloat() + leftTopWidthCalculate,
                                    (normalizedVertices.getJSONObject(
                                        0
                                    ).getDouble("y") * imageHeight).toFloat()
                                ),
                                PointF(
                                    (normalizedVertices.getJSONObject(
                                        1
                                    ).getDouble("x") * imageWidth).toFloat() + leftTopWidthCalculate,
                                    (normalizedVertices.getJSONObject(
                                        1
                                    ).getDouble("y") * imageHeight).toFloat()
                                ),
                                PointF(
                                    (normalizedVertices.getJSONObject(
                                        2
                                    ).getDouble("x") * imageWidth).toFloat() + leftTopWidthCalculate,
                                    (normalizedVertices.getJSONObject(
                                        2
                                    ).getDouble("y") * imageHeight).toFloat()
                                ),
                                PointF(
                                    leftTopWidthCalculate + (normalizedVertices.getJSONObject(
                                        3
                                    ).getDouble("x") * imageWidth).toFloat(),
                                    (normalizedVertices.getJSONObject(
                                        3
                                    ).getDouble("y") * imageHeight).toFloat()
                                )
                            )
                        }
                        //Trường hợp image height > width & ratioImage > ratioView && Root View bị match theo width
                        else {
                            // Equal ratios also land here. A 3000x6000 bitmap (ratio 2) in a
                            // 1080x1920 view at density 3 gives width 1095, height 2190 and offset
                            // 960 - 1095 = -135.
                            val spacingPadding =
                                5 * context.resources.displayMetrics.density
                            imageWidth =
                                view.right.toFloat() - view.left.toFloat() + spacingPadding
                            imageHeight = imageWidth * ratioImage
                            leftTopHeightCalculate =
                                (view.bottom + view.top) / 2 - imageHeight / 2f

                            return arrayOf(
                                PointF(
                                    (normalizedVertices.getJSONObject(
                                        0
                                    ).getDouble("x") * imageWidth).toFloat(),
                                    (normalizedVertices.getJSONObject(
                                        0
                                    ).getDouble("y") * imageHeight).toFloat() + leftTopHeightCalculate
                                ),
                                PointF(
                                    (normalizedVertices.getJSONObject(
                                        1
                                    ).getDouble("x") * imageWidth).toFloat(),
                                    (normalizedVertices.getJSONObject(
                                        1
                                    ).getDouble("y") * imageHeight).toFloat() + leftTopHeightCalculate
                                ),
                                PointF(
                                    (normalizedVertices.getJSONObject(
                                        2
                                    ).getDouble("x") * imageWidth).toFloat(),
                                    (normalizedVertices.getJSONObject(
                                        2
                                    ).getDouble("y") * imageHeight).toFloat() + leftTopHeightCalculate
                                ),
                                PointF(
                                    (normalizedVertices.getJSONObject(
                                        3
                                    ).getDouble("x") * imageWidth).toFloat(),
                                    leftTopHeightCalculate + (normalizedVertices.getJSONObject(
                                        3
                                    ).getDouble("y") * imageHeight).toFloat()
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reached when no annotation matches or a JSON error was caught.
        return null
    }
    /**
     * Decode a base64 string to a Bitmap
     */
    private fun convertBase64ToBitmap(base64String: String): Bitmap? {
        var bmp: Bitmap? = null
        try {
            // decode throws IllegalArgumentException on malformed base64, and decodeByteArray
            // returns null for non-image bytes; both leave bmp null.
            val decodedString = android.util.Base64.decode(base64String, android.util.Base64.DEFAULT)
            bmp = android.graphics.BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            //The string is not a valid image file in json format
        }
        return bmp
    }

    /**
     * Convert image to Base64
     */
    fun convertImageUriToBase64(context: Context?, uri: Uri): String {
        // Returns "" when context is null, the URI cannot be opened or the content is not an
        // image. In those cases decodeStream yields null, and passing that to
        // convertBitmapToBase64's non-null parameter throws, which is caught here.
        return try {
            val imageStream = context?.contentResolver?.openInputStream(uri)
            // use closes the stream after decoding and tolerates a null stream.
            val selectedImage = imageStream.use { BitmapFactory.decodeStream(it) }
            convertBitmapToBase64(selectedImage)
        } catch (exception: Exception) {
            ""
        }
    }

    fun convertBitmapToBase64(bmp: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Always re-encodes as JPEG at quality 100, whatever the source format, so any
        // transparency is lost.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT inserts line breaks into the output; the prefix matches what
        // convertImageDataAndGetPoint checks for.
        return "${IMAGE_BASE_64_PREFIX}${android.util.Base64.encodeToString(
            byteArray,
            android.util.Base64.DEFAULT
        )}"
    }
    /**
     * Image is url, need convert to Bitmap
     */
    private suspend fun getBitmapFromImageUrl(imgUrl: String) = withContext(Dispatchers.IO) {
        // A malformed URL, a non-HTTP scheme that fails the cast, or a network error all return
        // null. The decoded bitmap, or null, is the value of withContext.
        try {
            val url = URL(imgUrl)
            val connection = url.openConnection() as HttpURLConnection
            with(connection) {
                // Redirects are not followed, so a 3xx response body is read and decoded as is.
                instanceFollowRedirects = false
                doInput = true
                // Flag is read but has no effect on the connection
                BuildConfig.IS_INPUT
                connect()
            }
            // Throws for HTTP error statuses, which the catch turns into null.
            val imgInputStream = connection.inputStream
            imgInputStream.use { BitmapFactory.decodeStream(it) }
        } catch (exception: Exception) {
            null
        }
    }
}
