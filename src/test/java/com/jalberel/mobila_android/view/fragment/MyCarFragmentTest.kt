/*
 * Checks that the My Car tab loads its page under its header title, and that navigating to the
 * add-car page asks for the camera permission and reloads the page only once it is granted. The
 * results are fed straight to the activity's onRequestPermissionsResult under the recorded request
 * code.
 */
package com.jalberel.mobila_android.view.fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MyCarFragmentTest : AppTest() {

    @Test
    fun myCarPageAsksForTheCameraToAddACarAndReloadsOnceGranted() {
        PreferenceUtils.prefToken = "token-hanako"
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS) // answered at an earlier start
        val main = launchMain()
        main.findViewById<View>(R.id.ic_my_car_field)!!.performClick()
        idle()
        val car = main.find<MyCarFragment>()!!
        val web = car.binding.myCarWebView
        assertEquals("https://service.example/mycar/", shadowOf(web).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_header_my_car), car.binding.myCarHeader.text(R.id.main_sub_title_jp_text))

        goTo(web, "https://service.example/mypage/mycar/add/")
        // Robolectric records the last request, holding the asked permissions and the request
        // code.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(CAMERA), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, arrayOf(), intArrayOf()) // interrupted
        main.onRequestPermissionsResult(asked.requestCode, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        // Neither the empty result nor the denial reloads.
        assertEquals(0, shadowOf(web).reloadInvocations)
        main.onRequestPermissionsResult(asked.requestCode, arrayOf(CAMERA), intArrayOf(PERMISSION_GRANTED))
        // A grant reloads exactly once.
        assertEquals(1, shadowOf(web).reloadInvocations)
    }
}
