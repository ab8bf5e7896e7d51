/*
 * A reusable header bar that inflates one binding holding several header layouts (base with
 * search, sub-title, main sub-title, browser, in-app browser, SNS post, dialog) and switches which
 * of them are visible. Callers pick a layout with handleHeader and one of the kind constants, fill
 * its texts through the setter methods, and assign the public lambda properties to receive button
 * and search events. Listeners are wired once during init but call whichever lambda the property
 * holds when the event happens, so callbacks can be assigned or replaced at any time after
 * construction.
 */
package com.jalberel.mobila_android.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.jalberel.mobila_android.databinding.ViewCustomCommonHeaderBinding
import com.jalberel.mobila_android.utils.hideInputForm
import com.jalberel.mobila_android.utils.onAvoidDoubleClick
import com.bumptech.glide.Glide

class CustomCommonHeaderView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching (false) and added by hand in init; it is declared above the init
     * block, so it already exists when init runs, whichever constructor was used.
     */
    private val binding = ViewCustomCommonHeaderBinding
        .inflate(LayoutInflater.from(context),this ,false)

    /**
     * Every callback defaults to a no-op, so events that arrive before a caller assigns one are
     * silently dropped.
     */
    var searchClick: (String) -> Unit = {}
    var noticeClick: () -> Unit = {}
    var menuClick: () -> Unit = {}
    var changeTab: (String) -> Unit = {}
    var xBtnClick: () -> Unit = {}
    var snsPostXBtnClick: () -> Unit = {}
    var reloadBtnClick: () -> Unit = {}
    var shareBtnClick: () -> Unit = {}

    companion object {
        /**
         * Header kinds accepted by handleHeader; any other value falls into its else branch, which
         * looks the same as BASE_HEADER.
         */
        const val BASE_HEADER = 0
        const val BASE_SUB_TITLE_HEADER = 1
        const val BROWSER_HEADER = 2
        const val BROWSER_IN_HEADER = 3
        const val SNS_POST_HEADER = 4
        const val DIALOG_HEADER = 5
        const val MAIN_SUB_TITLE_HEADER = 6

        const val TAB_TOP = 0
        const val TAB_CAR_NEWS = 1
        const val TAB_CAR_GOODS = 2
        const val TAB_DRIVE = 3
        const val TAB_OUT_DOOR = 4
        const val TAB_GOLF = 5
    }


    /**
     * Secondary constructors for creation from code and from XML; both delegate to the primary one
     * with defStyleAttr 0.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        addView(binding.root)
        initListener()
    }

    private fun initListener() {
        // Search Header//////////////////////////////
        binding.searchField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                v.hideInputForm()
                // Clearing focus from this ViewGroup drops it from the search field, which also
                // triggers the focus listener below.
                clearFocus()
                searchClick(binding.searchField.text.toString())
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }

        }

        // Same sequence as the Enter key path: hide the keyboard, drop focus, then pass the
        // field's current text to searchClick.
        binding.icSearch.onAvoidDoubleClick {
            it.hideInputForm()
            clearFocus()
            searchClick(binding.searchField.text.toString())
        }

        // Hides the keyboard whenever the search field loses focus; updateSearchFocusEvent later
        // installs an equivalent listener in its place.
        binding.searchField.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) view.hideInputForm()
        }

        // The notice callback runs before focus is cleared and the keyboard hidden.
        binding.icNoticeField.onAvoidDoubleClick {
            noticeClick()
            clearFocus()
            it.hideInputForm()
        }

        // Unlike search and notice, the menu button hides the keyboard but does not clear focus.
        binding.icMenu.onAvoidDoubleClick {
            menuClick()
            it.hideInputForm()
        }

        // browser//////////////////////////////
        binding.xBtn.onAvoidDoubleClick { xBtnClick() }
        // The browser and in-app browser layouts each have their own reload and close buttons, but
        // both pairs lead to the same callbacks.
        binding.reloadBtn.onAvoidDoubleClick { reloadBtnClick() }
        binding.appReloadBtn.onAvoidDoubleClick { reloadBtnClick() }
        binding.appXBtn.onAvoidDoubleClick { xBtnClick() }

        // sns//////////////////////////////
        binding.shareBtn.onAvoidDoubleClick { shareBtnClick() }
        // The post close button has its own callback, separate from xBtnClick.
        binding.snsPostXBtn.onAvoidDoubleClick { snsPostXBtnClick() }

        // dialog//////////////////////////////
        binding.dialogXBtn.onAvoidDoubleClick { xBtnClick() }
    }

    /**
     * Applies a fixed visibility set for the given kind; each branch sets the same section views
     * explicitly, so the result does not depend on the kind shown before. The three base-style
     * branches leave searchHeader and searchField untouched, while the other kinds set them to
     * GONE (searchField only for BROWSER_HEADER).
     */
    fun handleHeader(kind: Int) {
        when (kind) {
            BASE_HEADER -> {
                binding.baseHeader.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                binding.mainSubTitle.visibility = View.GONE
                binding.browserHeader.visibility = View.GONE
                binding.appBrowserHeader.visibility = View.GONE
                binding.snsPostHeader.visibility = View.GONE
                binding.dialogHeader.visibility = View.GONE
            }
            BASE_SUB_TITLE_HEADER -> {
                binding.baseHeader.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.mainSubTitle.visibility = View.GONE
                binding.browserHeader.visibility = View.GONE
                binding.appBrowserHeader.visibility = View.GONE
                binding.snsPostHeader.visibility = View.GONE
                binding.dialogHeader.visibility = View.GONE
            }
            MAIN_SUB_TITLE_HEADER -> {
                binding.baseHeader.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                binding.mainSubTitle.visibility = View.VISIBLE
                binding.browserHeader.visibility = View.GONE
                binding.appBrowserHeader.visibility = View.GONE
                binding.snsPostHeader.visibility = View.GONE
                binding.dialogHeader.visibility = View.GONE
            }
            BROWSER_HEADER -> {
                binding.baseHeader.visibility = View.GONE
                binding.searchHeader.visibility = View.GONE
                binding.searchField.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.mainSubTitle.visibility = View.GONE
                binding.browserHeader.visibility = View.VISIBLE
                binding.appBrowserHeader.visibility = View.GONE
                binding.snsPostHeader.visibility = View.GONE
                binding.dialogHeader.visibility = View.GONE
            }
            BROWSER_IN_HEADER -> {
                binding.baseHeader.visibility = View.GONE
                binding.searchHeader.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.mainSubTitle.visibility = View.GONE
                binding.browserHeader.visibility = View.GONE
                binding.appBrowserHeader.visibility = View.VISIBLE
                binding.snsPostHeader.visibility = View.GONE
                binding.dialogHeader.visibility = View.GONE
            }
            SNS_POST_HEADER -> {
                binding.baseHeader.visibility = View.GONE
                binding.searchHeader.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.mainSubTitle.visibility = View.GONE
                binding.browserHeader.visibility = View.GONE
                binding.appBrowserHeader.visibility = View.GONE
                binding.snsPostHeader.visibility = View.VISIBLE
                binding.dialogHeader.visibility = View.GONE
            }
            DIALOG_HEADER -> {
                binding.baseHeader.visibility = View.GONE
                binding.searchHeader.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.mainSubTitle.visibility = View.GONE
                binding.browserHeader.visibility = View.GONE
                binding.appBrowserHeader.visibility = View.GONE
                binding.snsPostHeader.visibility = View.GONE
                binding.dialogHeader.visibility = View.VISIBLE
            }
            else -> {
                // Unknown kinds, for example 7 or -1, end up here with the BASE_HEADER layout.
                binding.baseHeader.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                binding.mainSubTitle.visibility = View.GONE
                binding.browserHeader.visibility = View.GONE
                binding.appBrowserHeader.visibility = View.GONE
                binding.snsPostHeader.visibility = View.GONE
                binding.dialogHeader.visibility = View.GONE
            }
        }
    }

    /**
     * Strips at most one leading and one trailing double quote before loading, so an input of
     * "a.png" with quotes becomes a.png; the image title replaces the text title.
     */
    fun setAppHeaderTitle(imageUrl: String) {
        val imgUrl = imageUrl.removePrefix("\"")
        binding.run {
            appBrowserHeaderTitle.visibility = View.VISIBLE
            appBrowserHeaderTitleText.visibility = View.GONE

            // Glide is bound to this view's context and loads the image asynchronously into the
            // image view.
            Glide.with(context).load(imgUrl.removeSuffix("\""))
                .into(appBrowserHeaderTitle)
        }
    }

    /**
     * The text title and the image title are mutually exclusive: each setter shows its own view
     * and hides the other.
     */
    fun setAppHeaderTextTitle(title: String) {
        binding.run {
            appBrowserHeaderTitle.visibility = View.GONE
            appBrowserHeaderTitleText.visibility = View.VISIBLE
            appBrowserHeaderTitleText.setText(title)
        }
    }

    /**
     * Visible only when handleHeader was given BASE_SUB_TITLE_HEADER.
     */
    fun setSubHeader(title: String) {
        binding.titleText.setText(title)
    }

    /**
     * Fills the two lines of the main sub-title, visible under MAIN_SUB_TITLE_HEADER.
     */
    fun setMainSubHeader(enTitle: String, jpTitle: String) {
        binding.mainSubTitleEnText.setText(enTitle)
        binding.mainSubTitleJpText.setText(jpTitle)
    }

    fun setDialogHeaderTitle(title: String) {
        binding.dialogTitle.setText(title)
    }

    fun setBrowserHeaderTitle(title: String, url: String) {
        binding.browserHeaderTitle.setText(title)
        binding.browserHeaderUrl.setText(url)
    }

    fun setSearchField(str: String) {
        binding.searchField.setText(str)
    }

    /**
     * Returns the same value the search callbacks receive, read at call time.
     */
    fun getText(): String = binding.searchField.text.toString()

    /**
     * Toggles the badge on the notice icon; GONE removes it from layout rather than just hiding
     * it.
     */
    fun setShowBudge(isShow: Boolean) {
        binding.noticeBudge.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun clearText(){
        binding.searchField.setText("")
    }

    /**
     * A view keeps only one focus-change listener, so this replaces the one set in initListener
     * with the same hide-on-blur behaviour.
     */
    fun updateSearchFocusEvent(activity: FragmentActivity?){
        binding.searchField.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus){
                view.hideInputForm()
            }
        }
    }
}
