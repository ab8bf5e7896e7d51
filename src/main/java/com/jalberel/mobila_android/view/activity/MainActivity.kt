/*
 * Hosts the main screen: a pager of five tab fragments driven by a custom bottom navigation bar,
 * with overlay screens such as login, SNS posting and the in-app browser placed in main_container
 * above it. Bottom-bar taps go through changeFragment, which clears every overlay and then
 * switches the page, while per-tab tap counters turn a repeat tap into a call to that tab's
 * callback. Login state comes from PreferenceUtils.prefToken; a pending action is recorded in
 * loginWaitStatus and acted on when the EventBus delivers AfterLogin. On create, master data, car
 * information and unread counts are requested, and their observers update preferences and the
 * my-car badge. On resume, a main-looper Handler polls the maintenance status until it reports
 * false, and the pending poll is removed in onDestroy.
 */
package com.jalberel.mobila_android.view.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.AndroidApplication
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.adapter.BaseFragmentAdapter
import com.jalberel.mobila_android.api.observe
import com.jalberel.mobila_android.databinding.ActivityMainBinding
import com.jalberel.mobila_android.models.BaseFragmentModel
import com.jalberel.mobila_android.utils.Constants
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.DetectableKeyboardEventLayout
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.FragmentTransition
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.UrlHandle
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.fragment.AppBrowserFragment
import com.jalberel.mobila_android.view.fragment.HomeFragment
import com.jalberel.mobila_android.view.fragment.LoginFragment
import com.jalberel.mobila_android.view.fragment.MapFragment
import com.jalberel.mobila_android.view.fragment.MyCarFragment
import com.jalberel.mobila_android.view.fragment.SnsFragment
import com.jalberel.mobila_android.view.fragment.SnsPostFragment
import com.jalberel.mobila_android.viewModel.MainViewModel
import kotlinx.coroutines.launch

/**
 * Also receives dialog open and close callbacks through
 * BaseBottomDialogFragment.FragmentInterface; a logout reported there clears the token and
 * broadcasts a Logout event.
 */
class MainActivity : BaseDataBindingActivity<ActivityMainBinding, MainViewModel>(), BaseBottomDialogFragment.FragmentInterface {

    override val viewModel: MainViewModel by viewModels()
    /**
     * Pager positions follow the add order in addFragment (Home, Sns, SnsPost, MyCar, Map), so the
     * casts on fragmentList[Constants.FRAGMENT_INDEX_*] depend on those constants matching that
     * order.
     */
    private val fragmentList: MutableList<BaseFragmentModel> = ArrayList()
    /**
     * Tap counters for the bottom tabs: 0 means the tab was just entered, and a later tap on the
     * same tab calls its callback. Each tab's handler resets the other counters, so SNS, SNS, Home
     * gives snsClickCount 1, then a snsClick call, then snsClickCount 0.
     */
    var homeClickCount = 0
    private var snsClickCount = 0
    private var myCarClickCount = 0
    private var mapClickCount = 0
    /**
     * Bottom padding saved while the keyboard is up, so it can be put back when the keyboard
     * hides.
     */
    private var contentsPaddingBottom = 0
    private var isDialogOpen = false


    /**
     * Repeat-tap hooks that other code assigns; the empty defaults make a repeat tap do nothing
     * until one is set.
     */
    var homeClick: () -> Unit = {}
    var snsClick: () -> Unit = {}
    var myCarClick: () -> Unit = {}
    var mapClick: () -> Unit = {}

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_main
    }

    // action waiting for a login to finish
    private var WAIT_NONE = 0
    val WAIT_SNS_POST = 1
    /**
     * Set to WAIT_SNS_POST when the post tab is tapped without a token; the AfterLogin collector
     * in initView reads it and then resets it.
     */
    private var loginWaitStatus: Int = WAIT_NONE

    fun resetLoginWait() {
        loginWaitStatus = WAIT_NONE
    }

    override fun initView() {

        // Asks for POST_NOTIFICATIONS on every initView. That runtime permission only exists from
        // API 33, so on 32 and below a custom dialog is used instead, until the user answers it
        // once.
        requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        if (Build.VERSION.SDK_INT <= 32 && PreferenceUtils.prefNotificationIsShow) {
            showNotificationDialog()
        }
        // The list must be filled before the adapter is built, because the adapter is handed this
        // same list.
        addFragment()
        binding.fragmentContents.also {
            it.adapter = BaseFragmentAdapter(fragmentList, supportFragmentManager, lifecycle)
            // Swiping is off, so the page only changes through changeFragment.
            it.isUserInputEnabled = false
        }
        bottomNavItemSelected()
        getData()

        PreferenceUtils.prefUUID =  Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

        binding.mainContainer.setKeyboardListener(object :
            DetectableKeyboardEventLayout.KeyboardListener {
            override fun onKeyboardShown() {
                // The value is saved only while padding is non-zero, so a second keyboard-shown
                // event, arriving when padding is already 0, cannot overwrite the saved value with
                // 0.
                if(binding.fragmentContentsContainer.paddingBottom != 0) {
                    contentsPaddingBottom = binding.fragmentContentsContainer.paddingBottom
                    binding.fragmentContentsContainer.setPadding(
                        binding.fragmentContentsContainer.paddingLeft,
                        binding.fragmentContentsContainer.paddingTop,
                        binding.fragmentContentsContainer.paddingRight,
                        0
                    )
                }
                binding.bottomNav.visibility = GONE
            }

            override fun onKeyboardHidden() {
                // Padding is restored only if a value was saved and the container is still at 0,
                // so padding that something else has set is left alone.
                if(contentsPaddingBottom != 0) {
                    if(binding.fragmentContentsContainer.paddingBottom == 0) {
                        binding.fragmentContentsContainer.setPadding(
                            binding.fragmentContentsContainer.paddingLeft,
                            binding.fragmentContentsContainer.paddingTop,
                            binding.fragmentContentsContainer.paddingRight,
                            contentsPaddingBottom
                        )
                    }
                }
                binding.bottomNav.visibility = VISIBLE
            }
        })

        // check login
        lifecycleScope.launch {
            // collect suspends for as long as lifecycleScope is alive, so this collector runs
            // until the activity is destroyed.
            EventBus.events.collect {
                when (it) {
                    is CoroutineEvent.AfterLogin -> {
                        if (loginWaitStatus == WAIT_SNS_POST) {
                            transitToFragmentWithSlideUp(
                                SnsPostFragment(),
                                R.id.main_container,
                                SnsPostFragment::class.java.name
                            )
                        }
                        // Reset after every AfterLogin, whatever started the login, so a later
                        // unrelated login does not open the post screen.
                        resetLoginWait()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showNotificationDialog() {
        val textView = TextView(this).apply {
            text = getString(R.string.notification_dialog_msg)
            setPadding(40, 40, 40, 0)
            TextViewCompat.setTextAppearance(this,R.style.alert_dialog_message_view_style)
        }
        val dialog = AlertDialog.Builder(this@MainActivity, R.style.alert_dialog_style)
            .setTitle(R.string.notification_dialog_title)
            .setView(textView)
            .setPositiveButton(R.string.notification_dialog_positive_btn) { _: DialogInterface, _: Int -> PreferenceUtils.prefNotificationIsShow = false}
            .setNegativeButton(R.string.notification_dialog_negative_btn) { _: DialogInterface, _: Int ->
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Opens the system notification settings for this package, as a new task, and also
                // stops future prompts.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                startActivity(intent)
                PreferenceUtils.prefNotificationIsShow = false
            }
            .setCancelable(false)
            .create()

        // Attributes are set before show so the dialog appears at the bottom of the screen.
        dialog.window?.attributes?.gravity  = Gravity.BOTTOM

        dialog.show()

    }

    private fun addFragment() {
        fragmentList.add(BaseFragmentModel(HomeFragment()))
        fragmentList.add(BaseFragmentModel(SnsFragment()))
        fragmentList.add(BaseFragmentModel(SnsPostFragment()))
        fragmentList.add(BaseFragmentModel(MyCarFragment()))
        fragmentList.add(BaseFragmentModel(MapFragment()))
    }

    private fun bottomNavItemSelected() {
        binding.bottomNav.also {
            it.homeFieldClick = {
                changeFragment(Constants.FRAGMENT_INDEX_HOME)
                val homeFragment = fragmentList[Constants.FRAGMENT_INDEX_HOME].fragment as HomeFragment?
                if (homeClickCount == 0) {
                    // On the first Home tap, if the top fragment cannot go back, Home is reset to
                    // its top, counted, and marked with judgeHistory. If it can go back, homeClick
                    // runs and the count stays 0, so each further tap calls homeClick again.
                    if (!homeFragment!!.topFragmentCanGoBack()) {
                        homeFragment.changeToTop()
                        homeClickCount += 1
                        homeFragment.judgeHistory = true
                    } else {
                        homeClick()
                    }

                } else {
                    homeClick()
                }
                snsClickCount = 0
                myCarClickCount = 0
                mapClickCount = 0
                viewModel.getCarInformation()
            }
            it.snsFieldClick = {
                changeFragment(Constants.FRAGMENT_INDEX_SNS)
                if (snsClickCount == 0) {
                    snsClickCount += 1
                } else {
                    snsClick()
                }
                homeClickCount = 0
                myCarClickCount = 0
                mapClickCount = 0
                viewModel.getCarInformation()
            }
            // Posting does not change the pager page; it slides an overlay up. Without a token it
            // opens login with IS_FROM_SNS_POST and records the wait, so the post screen opens
            // after login succeeds.
            it.snsPostFieldClick = {
                if (PreferenceUtils.prefToken.isNullOrEmpty()) {
                    transitToFragmentWithSlideUp(
                        LoginFragment(),
                        R.id.main_container,
                        LoginFragment::class.java.name,
                        bundle = Bundle().apply {
                            putBoolean("IS_FROM_SNS_POST", true)
                        })
                    loginWaitStatus = WAIT_SNS_POST
                } else {
                    transitToFragmentWithSlideUp(
                        SnsPostFragment(),
                        R.id.main_container,
                        SnsPostFragment::class.java.name
                    )
                }
                viewModel.getCarInformation()
            }
            // Without a token, login opens and the pager stays where it is. The counter still
            // increments, so a second tap calls myCarClick even while logged out.
            it.myCarFieldClick = {

                if (PreferenceUtils.prefToken.isNullOrEmpty()) {
                    transitToFragmentWithSlideUp(
                        LoginFragment(),
                        R.id.main_container,
                        LoginFragment::class.java.name,
                        bundle = Bundle().apply {
                            putBoolean("IS_FROM_MY_CAR", true)
                        })
                } else {
                    viewModel.getCarInformation()
                    changeFragment(Constants.FRAGMENT_INDEX_MY_CAR)
                }
                if (myCarClickCount == 0) {
                    myCarClickCount += 1
                } else {
                    myCarClick()
                }

                snsClickCount = 0
                homeClickCount = 0
                mapClickCount = 0
            }
            // The location permission is checked on every Map tap, not only on the first.
            it.mapFieldClick = {
                changeFragment(Constants.FRAGMENT_INDEX_MAP)
                if (mapClickCount == 0) {
                    mapClickCount += 1
                } else {
                    mapClick()
                }
                checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_CODE_LOCATION)
                snsClickCount = 0
                myCarClickCount = 0
                homeClickCount = 0
                viewModel.getCarInformation()
            }
        }
    }

    /**
     * BottomBar表示切替
     */
    fun changeFragment(item: Int, smoothScroll: Boolean = false, url: String? = null) {
        // Pops back to the first entry inclusive, which empties the whole back stack; with three
        // overlays stacked, all three are removed before the page switches.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val firstEntry =
                supportFragmentManager.getBackStackEntryAt(0)
            supportFragmentManager.popBackStack(
                firstEntry.id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        binding.fragmentContents.setCurrentItem(item, smoothScroll)
        binding.bottomNav.setFocusNav(item)

        // A URL is forwarded only to the SNS, MyCar and Map pages; for any other index it is
        // ignored. setUrl is a nullable function property, so an unset one is skipped.
        if (url != null) {
            when (item) {
                Constants.FRAGMENT_INDEX_SNS -> {
                    (fragmentList[item].fragment as SnsFragment?)?.setUrl?.invoke(url)
                }
                Constants.FRAGMENT_INDEX_MY_CAR -> {
                    (fragmentList[item].fragment as MyCarFragment?)?.setUrl?.invoke(url)
                }
                Constants.FRAGMENT_INDEX_MAP -> {
                    (fragmentList[item].fragment as MapFragment?)?.setUrl?.invoke(url)
                }
            }
        }
    }

    /**
     * Requests are sent first and observers registered after; an observer only acts on the data it
     * receives.
     */
    private fun getData() {
        viewModel.getMasterData()
        viewModel.getCarInformation()
        viewModel.getUnReadCount()
        observe(viewModel.master) {
            // first() throws NoSuchElementException if no master entry has this slug.
            val master = it.data.first { item -> item.master_header_slug == "app_external_browser_list" }
            viewModel.saveMasterData(master.details)
        }
        observe(viewModel.myCar) {
            PreferenceUtils.prefMyCar = it.data
            var isShow = false
            // The badge shows if any car has a maintenance warning or info; for two cars where
            // only the second has info, isShow is true.
            if (it.data.firstOrNull { data -> data.maintenance?.warning != null } != null || it.data.firstOrNull { data -> data.maintenance?.info != null } !=null) {
                isShow = true
            }
            setShowBudge(isShow)
        }
        // A device update triggers a reload of car information.
        observe(viewModel.device) {
            viewModel.getCarInformation()
        }
    }

    //search word
    fun search(word: String) {
        // The {word} placeholder is replaced with the URL-encoded search text.
        val url = "https://app.example/search/?word={word}".replace("{word}", Uri.encode(word))
        val fragment = AppBrowserFragment()
        val bundle = Bundle()
        bundle.putString("URL", url)
        bundle.putString("TITLE", resources.getString(R.string.title_header_search))
        bundle.putInt("HEADER_TYPE", CustomCommonHeaderView.BROWSER_IN_HEADER)
        bundle.putInt("FOOTER_TYPE", CustomBrowserBottomView.APP_BROWSER)
        FragmentTransition.transitFragment(fragment,
            R.id.main_container,
            bundle, this)
    }

    /**
     * Ignored during maintenance. The path has a trailing slash removed, so "/a/b/" and "/a/b"
     * match the same stored paths.
     */
    override fun execAppLinks(appLinksUrl: String) {
        if (appLinksUrl != null) {
            if (!isMaintenance) {
                val path = Uri.parse(appLinksUrl).path?.removeSuffix("/") ?: ""

                var isSuccess = false

                // Looks for the article kind whose path list contains this path; its order is
                // treated as 1-based.
                val explanationAppLink = PreferenceUtils.prefKindOfArticles?.data?.find { it.paths.contains(path) }

                explanationAppLink?.let {
                    val position = explanationAppLink.order
                    // For an order in 1..size, the entry at index order-1 is the category and the
                    // path's index in that entry's paths is the first position; order 2 gives
                    // catPosition 1. An order outside the range falls back to the generic link
                    // handler.
                    if (position in 1 .. (PreferenceUtils.prefKindOfArticles?.data?.size ?: 0) ) {
                        val homeFragment = fragmentList[Constants.FRAGMENT_INDEX_HOME].fragment as HomeFragment?
                        homeFragment?.let {
                            val catPosition = position - 1
                            val firstPosition = PreferenceUtils.prefKindOfArticles?.data?.get(catPosition)?.paths?.indexOf(path) ?: 0
                            homeFragment.goToCategoryScreen(catPosition, firstPosition)
                            isSuccess =  true
                        }
                    } else {
                        UrlHandle.handleUrlAppLinks(appLinksUrl, this)
                        isSuccess = true
                    }
                }
                // Reached when no article kind matched or the HomeFragment was null; the link then
                // goes to the generic handler.
                if (!isSuccess) {
                    UrlHandle.handleUrlAppLinks(appLinksUrl, this)
                }
            }
        }
    }

    private fun setShowBudge(isShow: Boolean) {
        binding.bottomNav.setMyCarBudge(isShow)
    }

    override fun startDialog() {
        isDialogOpen = true
    }

    override fun finishDialog(isLogout: Boolean) {
        if (isLogout) {
            // Clearing the token makes the isNullOrEmpty checks in the tab handlers treat the user
            // as logged out.
            PreferenceUtils.prefToken = ""
            lifecycleScope.launch {
                EventBus.post(CoroutineEvent.Logout())
            }
        }
    }

    fun isHomeTabAndTopScreen(): Boolean {
        val isHomeTab = binding.fragmentContents.currentItem == Constants.FRAGMENT_INDEX_HOME
        // A missing HomeFragment counts as not on the top screen, so the result is false.
        val isTopScreen = (fragmentList[Constants.FRAGMENT_INDEX_HOME].fragment as HomeFragment?)?.isTopScreen() == true

        return isHomeTab && isTopScreen
    }


     override fun onResume() {
         super.onResume()
         continuousCheckMaintenance()
         // The force-update check runs on resume unless the skip flag is set or isForce holds; a
         // set flag is cleared here, so it skips at most one resume.
         if(!AndroidApplication.isUnShownForceUpDate && !isForce){
             checkForceUpdate()
         } else {
             AndroidApplication.isUnShownForceUpDate = false
         }
     }

    /**
     * Main-looper handler for maintenance polling; the runnable is kept so onDestroy can remove a
     * pending repeat.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    override fun onDestroy() {
        super.onDestroy()
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Each call replaces runnable and runs it right away. A true result schedules another check
     * 15000 ms later; false hides the splash after 3000 ms and stops the polling.
     */
    private fun continuousCheckMaintenance() {
        runnable = Runnable {
            checkMaintenance { res ->
                //check if we should check the status maintenance anymore
                if (res) {
                    handler.postDelayed(runnable!!, 15000L)
                } else {
                    handler.postDelayed({
                        binding.splash.visibility = GONE
                    }, 3000L)
                }
            }
        }
        handler.post(runnable!!)
    }
}
