/*
 * Drives main_container in two ways to check that MainActivity reacts to the soft keyboard. The
 * first dispatches window insets whose IME part has a given height. The second lays the container
 * out again at a smaller height. When the keyboard counts as shown, bottom_nav must be GONE and
 * fragment_contents_container must lose its bottom padding. Once the keyboard goes, both must
 * return to how they were.
 */
package com.jalberel.mobila_android.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** MainActivity's main_container tells when the soft keyboard shows: the bottom bar and the content padding make way. */
class DetectableKeyboardEventLayoutTest : AppTest() {

    @Test
    fun bottomBarHidesWhileTheImeInsetsShowTheKeyboard() {
        val main = launchMain()
        // Saved before the keyboard appears, so that its restoration can be compared.
        val padding = contents(main).paddingBottom
        ime(main, 300)
        assertEquals(View.GONE, nav(main).visibility)
        assertEquals(0, contents(main).paddingBottom)
        ime(main, 0)
        assertEquals(View.VISIBLE, nav(main).visibility)
        assertEquals(padding, contents(main).paddingBottom)
    }

    @Test
    fun aResizedWindowCountsAsTheKeyboardOnlyWhenItShrinksByMoreThanAQuarter() {
        val main = launchMain()
        val container = main.findViewById<View>(R.id.main_container)!!
        val (width, height) = container.width to container.height
        // With a 1920 px container, 9/10 gives 1728 px. That is a 10% shrink, under a quarter, so
        // the bar stays.
        container.layout(0, 0, width, height * 9 / 10)
        assertEquals(View.VISIBLE, nav(main).visibility)
        // Half the height is a 50% shrink, more than a quarter, so it counts as the keyboard.
        container.layout(0, 0, width, height / 2)
        assertEquals(View.GONE, nav(main).visibility)
        container.layout(0, 0, width, height)
        assertEquals(View.VISIBLE, nav(main).visibility)
    }

    private fun nav(main: MainActivity) = main.findViewById<View>(R.id.bottom_nav)!!

    private fun contents(main: MainActivity) = main.findViewById<View>(R.id.fragment_contents_container)!!

    /** Window insets as they reach main_container with the keyboard [bottom] pixels high (0: gone). */
    private fun ime(main: MainActivity, bottom: Int) {
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, bottom))
            .setVisible(WindowInsetsCompat.Type.ime(), bottom > 0)
            .build()
        // toWindowInsets turns the compat object into the platform insets that
        // dispatchApplyWindowInsets takes.
        main.findViewById<View>(R.id.main_container)!!.dispatchApplyWindowInsets(insets.toWindowInsets())
        idle()
    }
}
