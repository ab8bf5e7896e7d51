/*
 * Serves pages for a ViewPager2 from a list whose items wrap fragments.
 */
package com.jalberel.mobila_android.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalberel.mobila_android.models.BaseFragmentModel

/**
 * fm and lifecycle are forced with !!, so a null throws at construction.
 */
class BaseFragmentAdapter<T>(private var itemSource: List<T>, fm: FragmentManager?, lifecycle: Lifecycle?): FragmentStateAdapter(fm!!, lifecycle!!) {

    override fun createFragment(position: Int): Fragment {
        // Items must be BaseFragmentModel or the cast throws.
        return (itemSource[position] as BaseFragmentModel).fragment
    }

    override fun getItemCount(): Int {
        return itemSource.size
    }
}
