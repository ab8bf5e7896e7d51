/*
 * Tests the splash step. It loads the article-kind list, stores it in preferences and then starts
 * MainActivity, passing an incoming "url" extra along. If the kinds cannot be loaded, it shows an
 * error dialog and starts nothing.
 */
package com.jalberel.mobila_android.view.activity

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.BuildConfig
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SplashActivityTest : AppTest() {

    @Test
    fun splashLoadsArticleKindsAndOpensMainWithTheUrl() {
        launch { putExtra("url", "/notification/") }
        val started = nextStarted()!!
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("/notification/", started.getStringExtra("url"))
        // The stored list must contain the kind with order 1 under the expected name.
        assertEquals("トップ", PreferenceUtils.prefKindOfArticles!!.data.first { it.order == 1 }.name)
    }

    @Test
    fun failedLoadShowsTheErrorDialogAndStays() {
        // Leaves the kinds file out of what the test server serves, so loading the kinds fails.
        serveWithout("app_article_type.json")
        launch()
        val dialog = runUntil { ShadowDialog.getLatestDialog() as AlertDialog? }!!
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.json_load_error_title), shadowTitle(dialog))
        idle()
        // Even after the looper runs, no activity has been started: the splash stays on the error
        // dialog.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun unreachableServerStillShowsTheKindsErrorDialog() {
        // Both the kinds file and getSnsMe fail; the kinds failure must reach the dialog.
        System.setProperty(BuildConfig.SERVER_PROPERTY, "http://127.0.0.1:1")
        launch()
        val dialog = runUntil { ShadowDialog.getLatestDialog() as AlertDialog? }!!
        assertEquals(app.getString(R.string.json_load_error_title), shadowTitle(dialog))
    }

    private fun shadowTitle(dialog: AlertDialog) =
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
}
