/*
 * Tests the SNS page's file chooser. chooseFile launches MainActivity, opens the SNS tab and calls
 * the SNS WebView's onShowFileChooser with a callback that records into answers. It then returns
 * the FileUploadDialog that appears. Each test taps one option: upload starts a pick, camera
 * starts an image capture into the activity's cameraFile, and cancel answers null. Picked and
 * captured files come back through receiveResult. main is lateinit and set by chooseFile, so each
 * test calls chooseFile before using it.
 */
package com.jalberel.mobila_android.view.custom

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebChromeClient
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.fragment.SnsFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

/** A page's file input on the SNS tab: the chooser offers upload, camera and cancel, and the page gets the file or null. */
class FileUploadDialogTest : AppTest() {
    private lateinit var main: MainActivity
    /**
     * Every callback invocation appends one entry, and a null entry means the page got no file.
     * single() checks that the page was answered exactly once.
     */
    private val answers = ArrayList<Array<Uri>?>()
    /**
     * Bytes compared after the round trip to prove the page's file holds the chosen content.
     */
    private val photo = byteArrayOf(1, 2, 3, 4)

    @Test
    fun uploadHandsThePageThePickedFile() {
        val dialog = chooseFile()
        // Media read permissions are granted before the tap so that the upload option goes on to
        // the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        dialog.requireView().findViewById<View>(R.id.file_upload)!!.performClick()
        idle()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        // The shadow content resolver serves the photo bytes for the picked URI.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(photo))
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        // The page receives a single file URI whose bytes equal the picked content, so the content
        // was copied into a file.
        assertArrayEquals(photo, File(answers.single()!!.single().path!!).readBytes())
        // uploadMessage is cleared once the page has its answer. Calling ImageUpload again must
        // still start a new pick.
        assertNull(main.uploadMessage)
        main.ImageUpload()
        idle()
        assertEquals(Intent.ACTION_PICK, shadowOf(main).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun cameraHandsThePageThePhotoTaken() {
        // Registers a fake camera so the capture intent resolves to an activity.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Take" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        val dialog = chooseFile()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        dialog.requireView().findViewById<View>(R.id.take_picture)!!.performClick()
        idle()
        val take = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.action)
        // The test writes the photo into cameraFile itself, then returns OK with no data intent.
        // The page must still receive the file's bytes.
        main.cameraFile!!.writeBytes(photo)
        shadowOf(main).receiveResult(take.intent, Activity.RESULT_OK, null)
        idle()
        assertArrayEquals(photo, File(answers.single()!!.single().path!!).readBytes())
    }

    @Test
    fun cancelHandsThePageNull() {
        chooseFile().requireView().findViewById<View>(R.id.btn_cancel)!!.performClick()
        idle()
        // Cancel must answer the page exactly once, and with null.
        assertEquals(1, answers.size)
        assertNull(answers.single())
    }

    /** Opens the SNS tab and lets its page ask for a file, as a file input does; returns the chooser shown. */
    private fun chooseFile(): FileUploadDialog {
        main = launchMain()
        main.findViewById<View>(R.id.ic_sns_field)!!.performClick()
        // runUntil waits for the SnsFragment to be resumed before its WebView is used.
        val sns = runUntil { main.supportFragmentManager.fragments.filterIsInstance<SnsFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val web = sns.binding.snsWebView
        // A minimal FileChooserParams for one image file. The lambda is the ValueCallback that
        // records whatever the page is given.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { answers.add(it) }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<FileUploadDialog>().single()
        // All three options must be visible in the chooser.
        listOf(R.id.file_upload, R.id.take_picture, R.id.btn_cancel).forEach {
            assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(it)!!.visibility)
        }
        return dialog
    }
}
