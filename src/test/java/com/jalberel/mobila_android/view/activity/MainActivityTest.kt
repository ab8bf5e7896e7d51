/*
 * Checks MainActivity's two badges, both of which follow server data for the current token: the My
 * Car badge and the unread count on the header bell. Each check asserts that runUntil yields the
 * badge at the expected visibility, so a badge that never reaches it fails the test. A separate
 * test only builds and destroys the activity.
 */
package com.jalberel.mobila_android.view.activity

import android.view.View
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.fragment.NotificationFragment
import com.jalberel.mobila_android.view.fragment.click
import com.jalberel.mobila_android.view.fragment.find
import com.jalberel.mobila_android.view.fragment.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.net.URL

class MainActivityTest : AppTest() {

    @Test
    fun carInformationSetsAndClearsTheMyCarBadge() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        val badge = main.requireViewById<View>(R.id.my_car_budge)
        assertNotNull(runUntil { badge.takeIf { it.visibility == View.VISIBLE } })

        // Switching to another token and tapping Home makes the app fetch again for that user.
        // With this token the badge must hide and the stored My Car list must end up empty.
        PreferenceUtils.prefToken = "token-official"
        main.requireViewById<View>(R.id.ic_home_field).performClick()
        assertNotNull(runUntil { badge.takeIf { it.visibility == View.GONE } })
        assertTrue(PreferenceUtils.prefMyCar.isEmpty())
    }

    @Test
    fun mainFinishedBeforeItShowsIsDestroyed() {
        // The activity is created and destroyed without ever being started or resumed. The test
        // passes as long as teardown throws nothing.
        Robolectric.buildActivity(MainActivity::class.java).create().destroy()
    }

    @Test
    fun unreadCountShowsOnTheBellAndNotificationsRefreshItOnLeaving() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        val header = main.requireViewById<View>(R.id.home_header)
        val bell = header.requireViewById<View>(R.id.notice_budge)
        assertNotNull(runUntil { bell.takeIf { it.visibility == View.VISIBLE } })
        header.click(R.id.ic_notice_field)
        idle()
        val page = main.find<NotificationFragment>()!!.requireView()
        assertEquals(app.getString(R.string.title_header_notice), page.text(R.id.dialog_title))
        // the page marks them read, as it does through the API
        URL(server.baseUrl() + "/api/v1/sns/notification/read/all").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer token-hanako") }.getInputStream().readBytes()
        // Closing the notifications page with its X must refresh the count. After the read-all
        // call the count no longer shows, so the bell hides.
        page.click(R.id.dialog_x_btn)
        assertNotNull(runUntil { bell.takeIf { it.visibility == View.GONE } })
    }
}
