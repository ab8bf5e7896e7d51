/*
 * Pushes a BaseFragment into a container view of an activity and onto its back stack; the four
 * methods differ only in the enter, exit, pop-enter and pop-exit animations they set. Each returns
 * silently for a null activity and sets the optional Bundle as the fragment's arguments. It then
 * adds, rather than replaces, so the fragment below stays attached. The fragment's class name
 * serves as both tag and back-stack name, and the transaction is committed allowing state loss.
 */
package com.jalberel.mobila_android.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.fragment.BaseFragment

object FragmentTransition {
    fun transitFragment(
        fragment: BaseFragment<*>,
        id: Int,
        data: Bundle? = null,
        activity: FragmentActivity?,
    ) {
        if (activity == null) return
        val manager = activity.supportFragmentManager
        data?.let {
            // A null data leaves any arguments already on the fragment untouched.
            fragment.arguments = it
        }
        // Adding the same class twice gives two fragments with the same tag and back-stack name;
        // commitAllowingStateLoss avoids an exception after state is saved, but the transaction
        // may then be lost on restore.
        manager
            .beginTransaction()
            .add(id, fragment, fragment::class.java.name)
            .addToBackStack(fragment::class.java.name)
            .commitAllowingStateLoss()
    }

    fun transitFragmentWithSlideUp(
        fragment: BaseFragment<*>,
        id: Int,
        data: Bundle? = null,
        activity: FragmentActivity?,
    ) {
        if (activity == null) return
        val manager = activity.supportFragmentManager
        data?.let {
            fragment.arguments = it
        }
        // Order is enter, exit, pop-enter, pop-exit: the new fragment slides up over the one
        // below, which fades out, and on back the one below fades in while the top slides down.
        manager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_up,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_down,
            ).add(id, fragment, fragment::class.java.name)
            .addToBackStack(fragment::class.java.name)
            .commitAllowingStateLoss()
    }

    fun transitFragmentWithSlideIn(
        fragment: BaseFragment<*>,
        id: Int,
        data: Bundle? = null,
        activity: FragmentActivity?,
    ) {
        if (activity == null) return
        val manager = activity.supportFragmentManager
        data?.let {
            fragment.arguments = it
        }
        // Same pattern as the slide-up variant, with slide_in on entry and slide_out when popped.
        manager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out,
            ).add(id, fragment, fragment::class.java.name)
            .addToBackStack(fragment::class.java.name)
            .commitAllowingStateLoss()
    }

    fun transitFragmentWithNoAnim(
        fragment: BaseFragment<*>,
        id: Int,
        data: Bundle? = null,
        activity: FragmentActivity?,
    ) {
        if (activity == null) return
        val manager = activity.supportFragmentManager
        data?.let {
            fragment.arguments = it
        }
        // The new fragment appears without an entry animation and the one below returns without
        // one on back, while the popped fragment still slides down.
        manager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.no_anim,
                R.anim.fade_out,
                R.anim.no_anim,
                R.anim.slide_down,
            ).add(id, fragment, fragment::class.java.name)
            .addToBackStack(fragment::class.java.name)
            .commitAllowingStateLoss()
    }
}
