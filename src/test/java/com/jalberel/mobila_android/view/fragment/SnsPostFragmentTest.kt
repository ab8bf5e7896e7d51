/*
 * Checks that the post button opens the new-post page over the main container when signed in, and
 * that its X button asks through an AlertDialog, keeping the page on cancel and removing it on OK.
 */
package com.jalberel.mobila_android.view.fragment

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.WebViewUrls
import com.jalberel.mobila_android.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SnsPostFragmentTest : AppTest() {

    @Test
    fun postButtonOpensTheNewPostPageAndXAsksBeforeClosing() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        main.findViewById<View>(R.id.ic_sns_post_field)!!.performClick()
        // Waits until the page is resumed, not just added.
        val post = runUntil { snsPost(main)?.takeIf { it.isResumed } }!!
        assertEquals(WebViewUrls.SNS_POST_NEW_WEB_VIEW_URL, shadowOf(post.binding.snsPostWebView).lastLoadedUrl)

        val cancelled = ask(post)
        assertEquals(app.getString(R.string.sns_post_dialog_title), cancelled.findViewById<TextView>(R.id.title)!!.text)
        cancelled.findViewById<View>(R.id.btn_cancel)!!.performClick()
        idle(900)
        assertFalse(cancelled.isShowing)
        // assertSame shows that the very same page stays, not a new one.
        assertSame(post, snsPost(main))

        // A fresh dialog is needed, since the first one was dismissed.
        ask(post).findViewById<View>(R.id.btn_ok)!!.performClick()
        idle()
        assertNull(snsPost(main))
    }

    private inline fun <reified F> overlay(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { (it as Fragment).id == R.id.main_container }

    private fun snsPost(main: MainActivity) = overlay<SnsPostFragment>(main)

    private fun ask(post: SnsPostFragment): AlertDialog {
        post.binding.snsPostHeader.findViewById<View>(R.id.sns_post_x_btn)!!.performClick()
        // The newest dialog is the one the X just showed.
        return (ShadowDialog.getLatestDialog() as AlertDialog).also { idle() }
    }
}
