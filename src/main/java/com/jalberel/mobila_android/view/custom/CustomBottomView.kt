/*
 * A bottom navigation bar built from a data-binding layout with four selectable tabs and a post
 * button. Each tab tap, passed through onAvoidDoubleClick, sets one of the binding flags isHome,
 * isSns, isMyCar or isMap to true and the others to false, then calls that tab's callback. The
 * post button only calls its callback. Hosts assign the callback properties and can set the
 * highlight from outside with setSelect or setFocusNav, and can show or hide the my-car badge.
 */
package com.jalberel.mobila_android.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalberel.mobila_android.databinding.ViewCustomBottomBinding
import com.jalberel.mobila_android.utils.Constants
import com.jalberel.mobila_android.utils.onAvoidDoubleClick

class CustomBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false, so init must call addView on the root; without that the
     * bar shows nothing.
     */
    private val binding = ViewCustomBottomBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Callbacks start as no-ops and are read at tap time. A tap before the host assigns one still
     * moves the highlight, and a later reassignment takes effect on the next tap.
     */
    var homeFieldClick: () -> Unit = {}
    var snsFieldClick: () -> Unit = {}
    var snsPostFieldClick: () -> Unit = {}
    var myCarFieldClick: () -> Unit = {}
    var mapFieldClick: () -> Unit = {}

    init {
        addView(binding.root)
        // Only Home is marked selected at creation.
        binding.isHome = true
        binding.icHomeField.onAvoidDoubleClick {
            // The flags change before the callback runs, so the highlight moves even if the host
            // does nothing with the tap.
            binding.apply {
                isHome = true
                isSns = false
                isMyCar = false
                isMap = false
            }
            homeFieldClick()
        }
        binding.icSnsField.onAvoidDoubleClick {
            binding.apply {
                isHome = false
                isSns = true
                isMyCar = false
                isMap = false
            }
            snsFieldClick()
        }
        // No flags change here, so the previously selected tab stays highlighted.
        binding.icSnsPostField.onAvoidDoubleClick {
            snsPostFieldClick()
        }
        binding.icMyCarField.onAvoidDoubleClick {
            binding.apply {
                isHome = false
                isSns = false
                isMyCar = true
                isMap = false
            }
            myCarFieldClick()
        }
        binding.icMapField.onAvoidDoubleClick {
            binding.apply {
                isHome = false
                isSns = false
                isMyCar = false
                isMap = true
            }
            mapFieldClick()
        }
    }

    /**
     * Copies the four flags as given and fires no callback. Passing all false clears the
     * highlight, and passing several true highlights several tabs.
     */
    fun setSelect(
        isWorkHome: Boolean,
        isWorkSns: Boolean,
        isWorkMyCar: Boolean,
        isWorkMap: Boolean
    ) {
        binding.apply {
            isHome = isWorkHome
            isSns = isWorkSns
            isMyCar = isWorkMyCar
            isMap = isWorkMap
        }
    }

    fun setMyCarBudge(isShow: Boolean) {
        if (isShow) {
            binding.myCarBudge.visibility = View.VISIBLE
        } else {
            // GONE frees the badge's layout space instead of only hiding it.
            binding.myCarBudge.visibility = View.GONE
        }
    }

    // Tab positions: 0 home, 1 SNS, 3 my car, 4 map
    fun setFocusNav(position: Int) {
        // A position that matches none of the four constants changes nothing. For example,
        // setFocusNav(-1) keeps the current highlight.
        when (position) {
            Constants.FRAGMENT_INDEX_HOME -> {
                binding.apply {
                    isHome = true
                    isSns = false
                    isMyCar = false
                    isMap = false
                }
            }

            Constants.FRAGMENT_INDEX_SNS -> {
                binding.apply {
                    isHome = false
                    isSns = true
                    isMyCar = false
                    isMap = false
                }
            }

            Constants.FRAGMENT_INDEX_MY_CAR -> {
                binding.apply {
                    isHome = false
                    isSns = false
                    isMyCar = true
                    isMap = false
                }
            }

            Constants.FRAGMENT_INDEX_MAP -> {
                binding.apply {
                    isHome = false
                    isSns = false
                    isMyCar = false
                    isMap = true
                }
            }

        }
    }
}
