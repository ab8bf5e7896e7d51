/*
 * Tests MainActivity's Remote Config checks. Each test writes values to a temporary JSON file,
 * points a system property at it, launches the app and builds MainActivity from the intent that
 * launch started. A pause followed by a resume re-runs the checks, so values served later take
 * effect. A dialog's shown, non-empty, non-button texts are collected by walking its view tree.
 * clearServed resets both the property and the update flag after each test, so one test's values
 * and skipped checks do not carry into the next.
 */
package com.jalberel.mobila_android.view.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalberel.mobila_android.AndroidApplication
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Remote Config's force-update and maintenance checks of MainActivity, with served values from a JSON file. */
class RemoteConfigChecksTest : AppTest() {

    /**
     * Runs after every test. The flag belongs to AndroidApplication itself, not to an instance, so
     * it would otherwise outlive the test.
     */
    @After
    fun clearServed() {
        System.clearProperty(FirebaseRemoteConfig.SERVED_VALUES_PROPERTY)
        AndroidApplication.isUnShownForceUpDate = false
    }

    @Test
    fun servedVersionPicksTheUpdateDialog() {
        serve("""{"android_current_version": "1.6.0"}""")
        val main = startMain()
        // Maps each served version to the expected dialog text. Null means no new dialog (1.6.0,
        // 1.5.9 and the malformed 1.6.x). 1.6.1 expects the optional-update text, and 1.7.0 and
        // 2.0.0 expect the force-update text.
        for ((version, message) in listOf(
            "1.6.0" to null, "1.5.9" to null, "1.6.x" to null,
            "1.6.1" to R.string.msg_optional_update, "1.7.0" to R.string.msg_force_update, "2.0.0" to R.string.msg_force_update,
        )) {
            // The previous dialog is dismissed and the latest one remembered. "No dialog" then
            // means the latest dialog is still that same object, which assertSame checks.
            ShadowDialog.getLatestDialog()?.dismiss()
            val before = ShadowDialog.getLatestDialog()
            serve("""{"android_current_version": "$version"}""")
            // Pausing and resuming re-runs the check against the version just served.
            main.pause().resume()
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            // The version string is used as the assertion message, so a failure names its case.
            if (message == null) assertSame(version, before, dialog)
            else assertEquals(version, main.get().getString(message), texts(dialog!!).single())
        }
    }

    @Test
    fun updateButtonOpensTheStoreAndTheNextResumeSkipsTheCheck() {
        serve("""{"android_current_version": "1.6.1"}""")
        val main = startMain()
        val optional = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button must open the store and close the optional dialog.
        optional.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(STORE, nextStarted()!!.dataString)
        assertFalse(optional.isShowing)

        // The first resume after the store tap skips the check, so the same dialog stays latest.
        // The resume after that checks again and shows a new one.
        main.pause().resume()
        idle()
        assertSame(optional, ShadowDialog.getLatestDialog())
        main.pause().resume()
        idle()
        assertNotSame(optional, ShadowDialog.getLatestDialog())

        ShadowDialog.getLatestDialog().dismiss()
        serve("""{"android_current_version": "2.0.0"}""")
        main.pause().resume()
        idle()
        val force = ShadowDialog.getLatestDialog() as AlertDialog
        force.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(STORE, nextStarted()!!.dataString)
        // Unlike the optional dialog, the force-update dialog is still showing after the store
        // opens.
        assertTrue(force.isShowing)
    }

    @Test
    fun maintenanceDialogShowsUntilAPollFindsItOverThenTheSplashGoes() {
        serve("""{"is_maintenance": true, "maintenance_message": "点検中です"}""")
        val main = startMain().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf(main.getString(R.string.maintenance_title), "点検中です"), texts(dialog))

        serve("""{"is_maintenance": false}""")
        // Advances 15 seconds of main-looper time. A poll within that span must read the new value
        // and close the dialog while the splash is still visible; 3 more seconds must hide the
        // splash.
        advance(15)
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, main.binding.splash.visibility)
        advance(3)
        assertEquals(View.GONE, main.binding.splash.visibility)
    }

    @Test
    fun emptyMaintenanceMessageShowsTheDefaultText() {
        serve("""{"is_maintenance": true, "maintenance_message": ""}""")
        val main = startMain().get()
        // An empty maintenance message falls back to the default string, which is the last text in
        // the dialog.
        assertEquals(main.getString(R.string.maintenance_message), texts(ShadowDialog.getLatestDialog()).last())
    }

    private companion object {
        /**
         * The store URI that both update buttons must open.
         */
        const val STORE = "market://details?id=com.jalberel.mobila_android"
    }

    private fun serve(json: String) {
        // Each call writes a fresh temp file, deleted when the JVM exits. The property then points
        // at the most recent file.
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit(); writeText(json) }
        System.setProperty(FirebaseRemoteConfig.SERVED_VALUES_PROPERTY, file.path)
    }

    private fun startMain(): ActivityController<MainActivity> {
        // launch() starts the app's entry step. The MainActivity intent it started is built with
        // setup() and idled, so the checks made on the first resume have already run.
        launch()
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().also { idle() }
    }

    /**
     * idleFor runs every main-looper task that falls due within the span, which drives the timed
     * polls and the splash delay.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Keeps only shown TextViews that have text and are not Buttons. The result is the dialog's
     * title and message in tree order, without button labels.
     */
    private fun texts(dialog: Dialog): List<String> = views(dialog.window!!.decorView)
        .filterIsInstance<TextView>().filter { it.isShown && it !is android.widget.Button && it.text.isNotEmpty() }
        .map { it.text.toString() }.toList()

    /**
     * Pre-order, depth-first walk: the view itself comes first, then each child's whole subtree in
     * child order. A non-group view yields just itself.
     */
    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
}
