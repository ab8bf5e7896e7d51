/*
 * Provides a bottom bar for a browser screen with two footers, an app-browser one and a browser
 * one, and forwards their button taps to callbacks the host can replace. The layout is inflated
 * once and added in init, where the click listeners are wired; each listener calls the stored
 * lambda at tap time. handleFooter picks the visible footer, while canBack and canNext swap the
 * arrow icons on both footers together so each stays current after a switch.
 */
package com.jalberel.mobila_android.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.ViewCustomBrowserBottomBinding
import com.jalberel.mobila_android.utils.onAvoidDoubleClick

class CustomBrowserBottomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false and added in init. Property initializers run before init,
     * so binding is ready there.
     */
    private val binding = ViewCustomBrowserBottomBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Each callback starts as a no-op, so a tap before the host assigns one does nothing.
     * Listeners read the property on every tap, so reassigning it later takes effect without
     * rewiring.
     */
    var onLeftBtnClick = {}
    var onRightBtnClick = {}
    var onBrowserLeftBtnClick = {}
    var onBrowserRightBtnClick = {}
    var onBrowserMenuClick = {}

    init {
        addView(binding.root)

        // Listener
        initListener()
    }

    private fun initListener() {
        binding.apply {
            binding.appLeftBtn.onAvoidDoubleClick {
                onLeftBtnClick.invoke()
            }
            binding.appRightBtn.onAvoidDoubleClick {
                onRightBtnClick.invoke()
            }

            binding.browserLeftBtn.onAvoidDoubleClick {
                onBrowserLeftBtnClick.invoke()
            }
            binding.browserRightBtn.onAvoidDoubleClick {
                onBrowserRightBtnClick.invoke()
            }

            appLeftBtn.onAvoidDoubleClick {
                onBrowserLeftBtnClick.invoke()
            }
            appRightBtn.onAvoidDoubleClick {
                onBrowserRightBtnClick.invoke()
            }

            binding.browserMenu.onAvoidDoubleClick {
                onBrowserMenuClick.invoke()
            }
        }
    }

    /**
     * Shows the app browser footer for [APP_BROWSER], otherwise the browser footer.
     */
    fun handleFooter(kind: Int) {
        // After each call exactly one footer is visible. GONE rather than INVISIBLE means the
        // hidden footer takes no layout space.
        when (kind) {
            APP_BROWSER -> {
                binding.apply {
                    binding.appBrowserBottomNavigation.visibility = View.VISIBLE
                    binding.browserBottomNavigation.visibility = View.GONE
                }
            }
            else -> {
                binding.apply {
                    binding.appBrowserBottomNavigation.visibility = View.GONE
                    binding.browserBottomNavigation.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the icon changes, on both footers at once. When canBack is false the buttons still
     * respond to taps and still call their callbacks.
     */
    fun canBack(canBack: Boolean) {
        if (canBack) {
            binding.appLeftBtn.setImageDrawable(ContextCompat.getDrawable(binding.appLeftBtn.context, R.drawable.ic_browser_bottom_left))
            binding.browserLeftBtn.setImageDrawable(ContextCompat.getDrawable(binding.browserLeftBtn.context, R.drawable.ic_browser_bottom_left))
        } else {
            binding.appLeftBtn.setImageDrawable(ContextCompat.getDrawable(binding.appLeftBtn.context, R.drawable.ic_browser_bottom_left_inactive))
            binding.browserLeftBtn.setImageDrawable(ContextCompat.getDrawable(binding.browserLeftBtn.context, R.drawable.ic_browser_bottom_left_inactive))
        }
    }

    /**
     * Mirrors canBack for the right arrows: true shows the active icon on both footers, false the
     * inactive one.
     */
    fun canNext(canNext: Boolean) {
        if (canNext) {
            binding.appRightBtn.setImageDrawable(ContextCompat.getDrawable(binding.appRightBtn.context, R.drawable.ic_browser_bottom_right))
            binding.browserRightBtn.setImageDrawable(ContextCompat.getDrawable(binding.browserRightBtn.context, R.drawable.ic_browser_bottom_right))
        } else {
            binding.appRightBtn.setImageDrawable(ContextCompat.getDrawable(binding.appRightBtn.context, R.drawable.ic_browser_bottom_right_inactive))
            binding.browserRightBtn.setImageDrawable(ContextCompat.getDrawable(binding.browserRightBtn.context, R.drawable.ic_browser_bottom_right_inactive))
        }
    }

    /**
     * These are the kinds for handleFooter. Only APP_BROWSER is tested, so BROWSER and any unknown
     * value take the else branch.
     */
    companion object {
        const val APP_BROWSER = 0
        const val BROWSER = 1
    }
}
