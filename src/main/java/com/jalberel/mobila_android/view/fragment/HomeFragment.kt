/*
 * Shows article categories as pages of a swipe pager under a tab bar, each page a
 * CategoryArticlesFragment whose web view loads a URL built from one category's path. The page
 * list is built once from the saved categories and handed to the pager adapter, while the tab
 * mediator names tabs from the same categories sorted by order. Tab selection, tab reselection and
 * the activity's home click reset the activity's click count or send pages back to their start
 * URL. goToCategoryScreen records a requested position and sub-position, which getSubPosition then
 * uses to pick which path of that category a page loads.
 */
package com.jalberel.mobila_android.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalberel.mobila_android.adapter.BaseFragmentAdapter
import com.jalberel.mobila_android.databinding.FragmentHomeBinding
import com.jalberel.mobila_android.models.BaseFragmentModel
import com.jalberel.mobila_android.utils.Constants
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.hideInputForm
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Indexed by page position, filled once by addFragment and kept across view recreation, so the
     * adapter, the tab handlers and reloadFragment all read the same entries.
     */
    val fragmentList: MutableList<BaseFragmentModel> = mutableListOf()
    private var isFirstLoad = true
    /**
     * Read once when the fragment object is created; with no saved categories it is 0 and no pages
     * are added.
     */
    private val categorySize = PreferenceUtils.prefKindOfArticles?.data?.size ?: 0

    /**
     * -1 means no category was requested; once goToCategoryScreen sets it, it is never reset, so
     * getSubPosition keeps returning defaultSubPosition for that position.
     */
    private var defaultPosition: Int = -1
    private var defaultSubPosition: Int = 0

    /**
     * Set false by reloadFragment after it clears page 0's history; no shown code sets it back to
     * true, so topFragmentCanGoBack then reports false.
     */
    var judgeHistory = true

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentHomeBinding,
        savedInstanceState: Bundle?
    ) {
        // initView runs again each time the view is recreated, and this flag keeps pages from
        // being added a second time.
        if (isFirstLoad) {
            addFragment()
            isFirstLoad = false
        }
        // A recreated view gets back the pages its fragment manager restored (ViewPager2 tags them
        // "f" + position); the listed ones were destroyed with the old view.
        childFragmentManager.fragments.forEach { page ->
            page.tag?.removePrefix("f")?.toIntOrNull()?.let { fragmentList[it] = BaseFragmentModel(page) }
        }
        binding.homeHeader.handleHeader(CustomCommonHeaderView.BASE_HEADER)
        binding.homeHeader.updateSearchFocusEvent(activity)
        startSearch(binding.homeHeader)

        binding.pager.adapter = BaseFragmentAdapter(fragmentList, childFragmentManager, lifecycle)
        // Keeps up to three pages on each side of the current one created together with their
        // views.
        binding.pager.offscreenPageLimit = 3
        (activity as MainActivity).homeClick = {
            binding.pager.setCurrentItem(0, false)
            binding.homeHeader.handleHeader(CustomCommonHeaderView.BASE_HEADER)
            binding.categoryTab.visibility = View.VISIBLE
            reloadFragment()
        }

        initCategoryHeaderListener()
    }

    private fun addFragment() {
        // Page n loads the category whose order is n + 1, taking its first path unless
        // goToCategoryScreen requested this position. For example, position 2 takes the category
        // with order 3, and a path "/news" becomes "news", which replaces {category} in the
        // template. A missing category or an empty path falls back to the root URL.
        for (position in 0 until categorySize) {
            val category = PreferenceUtils.prefKindOfArticles?.data
                ?.firstOrNull { it.order == position + 1 }
                ?.paths?.get(getSubPosition(position))?.removePrefix("/")

            var url = "https://articles.example/"
            if (!category.isNullOrEmpty()) {
                url = "https://articles.example/{category}/".replace("{category}", category)
            }

            fragmentList.add(BaseFragmentModel(CategoryArticlesFragment.newInstance(url)))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCategoryHeaderListener() {
        // Tab text comes from the categories sorted by order, so tab n shows the name of the n-th
        // lowest order. The pager jump runs for every tab the mediator configures. For example,
        // with defaultPosition 2 and categorySize 5, each tab moves the pager to page 2, whereas
        // defaultPosition 0 or 5 leaves it at the tab's own position.
        TabLayoutMediator(binding.categoryTab, binding.pager) { tab, position ->
            tab.text = PreferenceUtils.prefKindOfArticles?.data?.sortedBy { it.order }?.get(position)?.name

            // Jump to a requested category only when it lies within the known categories. Otherwise
            // the tab is not added yet, so its position is -1, which the pager takes as page 0.
            binding.pager.setCurrentItem(
                if (defaultPosition in 1..<categorySize) defaultPosition
                else tab.position, false
            )
        }.attach()

        // Added once, not per configured tab, so a reselect is handled once.
        binding.categoryTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any tab change resets the activity's home click counter.
                hideInputForm()
                (activity as MainActivity).homeClickCount = 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                hideInputForm()
                (activity as MainActivity).homeClickCount = 0

                // Stops once this fragment's view binding has been cleared, because the pages'
                // bindings are read below.
                if (_binding == null) {
                    return
                }

                tab?.let {
                    // Ignores a tab whose position has no page in the list.
                    if (fragmentList.size < it.position + 1) {
                        return
                    }

                    val fragment = fragmentList[it.position].fragment as CategoryArticlesFragment
                    val category = PreferenceUtils.prefKindOfArticles?.data
                        ?.firstOrNull { contents -> contents.order == it.position + 1 }
                        ?.paths?.get(getSubPosition(it.position))?.removePrefix("/")

                    // A page that has navigated away is sent back to its category URL, or to the
                    // root URL for page 0 or a missing path. A page still at its start is only
                    // reloaded.
                    if (fragment.binding.articleWebView.canGoBack()) {
                        if (it.position != 0 && !category.isNullOrEmpty()) {
                            fragment.setUrl("https://articles.example/{category}/".replace("{category}", category))
                        } else {
                            fragment.setUrl("https://articles.example/")
                        }
                    } else {
                        fragment.binding.articleWebView.reload()
                    }
                }
            }
        })

        // Keep the parent from stealing horizontal swipes on the tab bar
        binding.categoryTab.setOnTouchListener { v, _ ->
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Touches pages 0 to 2 directly, so it does nothing with fewer than three pages. Page 0 goes
     * back to the root URL only if it has back history, and then judgeHistory turns false so
     * topFragmentCanGoBack stops asking its web view. Pages 1 and 2 are reloaded in either case.
     */
    fun reloadFragment() {
        if (fragmentList.size < 3) {
            return
        }

        val fragment1 = fragmentList[0].fragment as CategoryArticlesFragment
        val fragment2 = fragmentList[1].fragment as CategoryArticlesFragment
        val fragment3 = fragmentList[2].fragment as CategoryArticlesFragment

        if (fragment1.binding.articleWebView.canGoBack()) {
            fragment1.setUrl("https://articles.example/")
            judgeHistory = false
            fragment1.binding.articleWebView.clearHistory()
            fragment2.binding.articleWebView.reload()
            fragment3.binding.articleWebView.reload()
        } else {
            fragment1.binding.articleWebView.reload()
            fragment2.binding.articleWebView.reload()
            fragment3.binding.articleWebView.reload()
        }
    }

    /**
     * Reports false when there is no view, and otherwise true only when page 0 is showing.
     */
    fun isTopScreen(): Boolean {
        if (_binding == null) {
            return false
        }

        return binding.pager.currentItem == 0
    }

    /**
     * With no pages it returns true; otherwise the answer depends on page 0's web view history,
     * and only while judgeHistory is still true.
     */
    fun topFragmentCanGoBack(): Boolean {
        if (fragmentList.size < 1) {
            return true
        }

        return if (judgeHistory) {
            (fragmentList[0].fragment as CategoryArticlesFragment).binding.articleWebView.canGoBack()
        } else false
    }

    fun changeToTop() {
        binding.pager.setCurrentItem(0, false)
    }

    /**
     * The request is stored before the binding check, so the tab mediator and addFragment can
     * still use it when the view does not exist yet.
     */
    fun goToCategoryScreen(position: Int, subPosition: Int) {
        defaultPosition = position
        defaultSubPosition = subPosition

        if (_binding == null) {
            return
        }

        val mainActivity = activity as MainActivity
        val currentFragment = mainActivity.binding.fragmentContents.currentItem
        // Switches the activity's own pager to the home page if another page is showing.
        if (currentFragment != Constants.FRAGMENT_INDEX_HOME) {
            mainActivity.changeFragment(Constants.FRAGMENT_INDEX_HOME, false)
        }

        binding.pager.setCurrentItem(position, false)
        val tab = binding.categoryTab.getTabAt(position)
        // A page the pager has not made yet has no view to reselect; the URL posted below reaches
        // it once it is made.
        if ((fragmentList.getOrNull(position)?.fragment as? CategoryArticlesFragment)?._binding != null) tab?.select()

        val tabLayout = binding.categoryTab
        if (fragmentList.size < position + 1) {
            return
        }

        // getSubPosition now returns subPosition for this position, so goToCategoryScreen(3, 1)
        // loads path index 1 of the category with order 4.
        val fragment = fragmentList[position].fragment as CategoryArticlesFragment
        val category = PreferenceUtils.prefKindOfArticles?.data
            ?.firstOrNull { it.order == position + 1 }
            ?.paths?.get(getSubPosition(position))?.removePrefix("/")

        // Page 0 always loads the root URL, whatever its category path. As in UrlHandle's
        // focusHomeCategory, a page the pager has not made yet takes the URL once it is laid out.
        binding.pager.post {
            if (position != 0 && !category.isNullOrEmpty()) {
                fragment.setUrl("https://articles.example/{category}/".replace("{category}", category))
            } else {
                fragment.setUrl("https://articles.example/")
            }
        }
    }

    /**
     * Gives the stored sub-position only for the position last requested through
     * goToCategoryScreen, and 0 for every other position.
     */
    fun getSubPosition(position: Int): Int {
        return if (defaultPosition != -1 && defaultPosition == position) defaultSubPosition else 0
    }
}
