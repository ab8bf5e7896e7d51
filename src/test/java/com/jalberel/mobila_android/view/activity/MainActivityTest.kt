package com.jalberel.mobila_android.view.activity

import android.view.View
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTest() {

    @Test
    fun carInformationSetsAndClearsTheMyCarBadge() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        val badge = main.requireViewById<View>(R.id.my_car_budge)
        assertNotNull(runUntil { badge.takeIf { it.visibility == View.VISIBLE } })

        PreferenceUtils.prefToken = "token-official"
        main.requireViewById<View>(R.id.ic_home_field).performClick()
        assertNotNull(runUntil { badge.takeIf { it.visibility == View.GONE } })
        assertTrue(PreferenceUtils.prefMyCar.isEmpty())
    }

    @Test
    fun unreadCountShowsOnTheBell() {
        PreferenceUtils.prefToken = "token-hanako"
        val bell = launchMain().requireViewById<View>(R.id.home_header).requireViewById<View>(R.id.notice_budge)
        assertNotNull(runUntil { bell.takeIf { it.visibility == View.VISIBLE } })
    }
}
