/*
 * Shows the app's side menu as a bottom dialog whose rows and profile block depend on whether a
 * login token is stored. initView starts collecting app-wide events and draws the menu through
 * refreshMenu, and the Logout event runs refreshMenu again. onViewCreated wires the row clicks.
 * refreshMenu asks the host activity's view model for the user's SNS profile and draws the cached
 * copy at once. It redraws from preferences when the activity runs getSnsMeDone, while the failure
 * stream stops the pull-to-refresh spinner. Rows open child bottom dialogs, an in-app browser
 * activity, or an external SNS app with a browser fallback.
 */
package com.jalberel.mobila_android.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.jalberel.mobila_android.BuildConfig
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.api.observe
import com.jalberel.mobila_android.databinding.FragmentMenuBinding
import com.jalberel.mobila_android.models.SnsMeData
import com.jalberel.mobila_android.models.SocialType
import com.jalberel.mobila_android.utils.Constants
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.onAvoidDoubleClick
import com.jalberel.mobila_android.utils.overridePendingTransitionSlideUp
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.BottomDialogLogInFragment
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.material.imageview.ShapeableImageView

import kotlinx.coroutines.launch

/**
 * Every `activity as MainActivity` cast here needs the dialog to be hosted by MainActivity, or it
 * throws ClassCastException.
 */
class MenuFragment : BaseBottomDialogFragment<FragmentMenuBinding>() {

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentMenuBinding
    ) {
        // The collector runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            EventBus.events.collect {
                // Event types not listed fall into the empty else branch and are ignored.
                when (it) {
                    is CoroutineEvent.Login -> {
                        // The menu closes before the activity switches to the home fragment, so
                        // the menu does not stay on top of it after a login.
                        dismiss()
                        (activity as MainActivity).changeFragment(Constants.FRAGMENT_INDEX_HOME, false)
                    }
                    is CoroutineEvent.Logout -> {
                        // With the token cleared, refreshMenu takes the logged-out branch, hiding
                        // the profile rows and showing the login row.
                        refreshMenu()
                    }
                    is CoroutineEvent.AfterRegistration -> {
                        dismiss()
                    }
                    is CoroutineEvent.PushNotification -> {
                        dismiss()
                    }
                    else -> {
                    }
                }
            }
        }
        // Draws the first state of the menu from the stored token and cached profile.
        refreshMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click wiring is kept apart from initView and done once the view exists, since every
        // handler reads `binding`.
        initListener()
    }

    private fun initListener() {
        binding.backBtn.onAvoidDoubleClick {
            dismiss()
        }
        binding.menu0.onAvoidDoubleClick {
            // A new fragment's tag is still null here, so the child dialog is shown without a tag.
            val bottomDialogFragment = BottomDialogLogInFragment()
            bottomDialogFragment.show(childFragmentManager, bottomDialogFragment.tag)
        }
        binding.menu1.onAvoidDoubleClick {
            val bottomDialogFragment = MyPageFragment()
            bottomDialogFragment.show(childFragmentManager, bottomDialogFragment.tag)
        }
        binding.menu2.onAvoidDoubleClick {
            val bottomDialogFragment = SnsProfileFragment()
            // The target dialog reads its page address and header title from these argument keys.
            val bundle = Bundle()
            bundle.putString("URL", "https://app.drive-club.example/sns/profile/{uuid}/?menu=setting#push")
            bundle.putString("TITLE", getString(R.string.title_header_sns_setting))
            bottomDialogFragment.arguments = bundle
            bottomDialogFragment.show(childFragmentManager, bottomDialogFragment.tag)
        }
        binding.menu3.onAvoidDoubleClick {
            val bottomDialogFragment = FaqFragment()
            bottomDialogFragment.show(childFragmentManager, bottomDialogFragment.tag)
        }
        binding.menu41.onAvoidDoubleClick {
            val bottomDialogFragment = TermsFragment()
            bottomDialogFragment.show(childFragmentManager, bottomDialogFragment.tag)
        }
        binding.menu42.onAvoidDoubleClick {
            val intent = Intent(activity, OutAppBrowserActivity::class.java)
            intent.putExtra("URL", "https://app.drive-club.example/sns_guideline/")
            // BROWSER_IN_HEADER is sent together with a TITLE, while the company pages below use
            // BROWSER_HEADER and send no title.
            intent.putExtra("HEADER_TYPE", CustomCommonHeaderView.BROWSER_IN_HEADER)
            intent.putExtra("TITLE", getString(R.string.title_header_sns_guideline))
            startActivity(intent)
            activity?.overridePendingTransitionSlideUp()
        }
        binding.menu51.onAvoidDoubleClick {
            val intent = Intent(activity, OutAppBrowserActivity::class.java)
            intent.putExtra("URL", "https://www.carparts-corp.example/ja/company.html")
            intent.putExtra("HEADER_TYPE", CustomCommonHeaderView.BROWSER_HEADER)
            startActivity(intent)
            activity?.overridePendingTransitionSlideUp()
        }
        binding.menu52.onAvoidDoubleClick {
            val intent = Intent(activity, OutAppBrowserActivity::class.java)
            intent.putExtra("URL", "https://www.carparts-corp.example/ja/privacy.html")
            intent.putExtra("HEADER_TYPE", CustomCommonHeaderView.BROWSER_HEADER)
            startActivity(intent)
            activity?.overridePendingTransitionSlideUp()
        }
        binding.menuIcFacebook.onAvoidDoubleClick {
            launchSNSApp("https://www.facebook.com/people/DriveClub/100000000000000/")
        }
        binding.menuIcInstagram.onAvoidDoubleClick {
            launchSNSApp("https://www.instagram.com/_u/drive_club_app")
        }
        binding.menuIcTwitter.onAvoidDoubleClick {
            launchSNSApp("https://twitter.com/drive_club_app")
        }
    }

    /**
     * Public so it can be run again, as the Logout event does. Each call replaces the activity
     * callback, the scroll listener and the failure observer rather than stacking new ones.
     */
    fun refreshMenu() {
        binding.versionText.text = getString(
            R.string.menu_version,
            "1.6.0",
            35
        )

        // Both values are read fresh from preferences on each call, so a refresh after logout sees
        // the cleared token.
        val snsMe = PreferenceUtils.prefSnsMe
        val token = PreferenceUtils.prefToken

        // Null and empty tokens both count as logged out.
        if (token.isNullOrEmpty()) {
            binding.menuSnsParts.visibility = View.GONE
            binding.menu1.visibility = View.GONE
            binding.menuIcLinkArrow1.visibility = View.GONE
            binding.menuLine1.visibility = View.GONE
            binding.menu2.visibility = View.GONE
            binding.menuIcLinkArrow2.visibility = View.GONE
            binding.menuLine2.visibility = View.GONE
            binding.menu0.visibility = View.VISIBLE
            binding.menuIcLinkArrow0.visibility = View.VISIBLE
            binding.menuLine0.visibility = View.VISIBLE

        } else {
            (activity as MainActivity).viewModel.getSnsMe()
            // The fetch result comes back through the getSnsMeDone callback below, so the
            // cached profile is drawn first to avoid showing an empty block while waiting.
            if (snsMe != null)
                // Without a cached profile, the SNS block keeps whatever it showed before until
                // getSnsMeDone fills it.
                setSnsParts(snsMe)
            // When there is no cached profile, `snsMe?.me?.id` is null and null != -1 is true, so
            // the block is shown. It is hidden only when the cached id is exactly -1.
            binding.menuSnsParts.visibility = if (snsMe?.me?.id != -1) View.VISIBLE else View.GONE
            binding.menu0.visibility = View.GONE
            binding.menuIcLinkArrow0.visibility = View.GONE
            binding.menuLine0.visibility = View.GONE
            binding.menu1.visibility = View.VISIBLE
            binding.menuIcLinkArrow1.visibility = View.VISIBLE
            binding.menuLine1.visibility = View.VISIBLE
            // Rows 2 and their arrows and lines follow the same id test as the SNS block above.
            binding.menu2.visibility = if (snsMe?.me?.id != -1) View.VISIBLE else View.GONE
            binding.menuIcLinkArrow2.visibility = if (snsMe?.me?.id!=-1) View.VISIBLE else View.GONE
            binding.menuLine2.visibility = if (snsMe?.me?.id!=-1) View.VISIBLE else View.GONE
        }

        (activity as MainActivity).getSnsMeDone = {
            binding.refreshView.setRefreshing(false)
            binding.refreshField.visibility = View.VISIBLE
            // The fetched profile, stored before this runs (not the one cached when the menu opened).
            PreferenceUtils.prefSnsMe?.let { setSnsParts(it) }
        }

        binding.refreshView.setOnRefreshListener {
            // The profile fetch starts 1000 ms after the pull. refreshField is hidden right away
            // and made visible again only by getSnsMeDone.
            Handler(Looper.getMainLooper()).postDelayed( {
                // Checked again inside the delayed block because the fragment may no longer be
                // attached, leaving activity null, once the second has passed.
                if (activity is MainActivity) {
                    (activity as MainActivity).viewModel.getSnsMe()
                }
            }, 1000)
            binding.refreshField.visibility = View.INVISIBLE
        }

        // Set, not added, so a repeated refreshMenu replaces the listener before.
        binding.menuScrollView
            .setOnScrollChangeListener { _, _, scrollY, _, _ ->
                binding.refreshView.isEnabled = scrollY == 0
            }

        // An earlier refreshMenu's observer goes first, so one is left.
        (activity as MainActivity).viewModel.failure.removeObservers(this)
        observe((activity as MainActivity).viewModel.failure) {
            binding.refreshView.setRefreshing(false)
            // On a failure, refreshField stays invisible, because only a successful fetch makes it
            // visible again.
            binding.refreshField.visibility = View.INVISIBLE
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so callers
     * must pass a valid color string.
     */
    fun updateStrokeValues(imageView: ShapeableImageView, strokeWidth: Float, strokeColor: String) {
        val parseColor = Color.parseColor(strokeColor)

        imageView.strokeWidth = strokeWidth
        imageView.strokeColor = ColorStateList.valueOf(parseColor)
    }

    /**
     * Fills the profile block and rebinds its click handlers, replacing the ones set by an earlier
     * call.
     */
    private fun setSnsParts(snsMe: SnsMeData){
        try {
            Log.i("snsMe", snsMe.me.rank.toString())
            // Rank 999 sets isOfficial, which shows companyIcon and draws an 8f stroke around the
            // avatar. Other ranks remove the stroke by setting its width to 0.
            val isOfficial = if (snsMe.me.rank == 999) true else false
            Log.i("snsMe",isOfficial.toString())

            // The icon address is built by appending icon_path to the host, so icon_path must
            // begin with the path separator.
            val url =
                if (BuildConfig.IS_INPUT) {
                    "https://app.drive-club.example" + snsMe.me.icon_path
                } else {
                    "https://app.drive-club.example" + snsMe.me.icon_path
                }
            // The `with(this)` call ties the image load to this fragment's lifecycle. If the load
            // fails, the image_noimage drawable is shown.
            Glide.with(this)
                .load(GlideUrl(url))
                .error(R.drawable.image_noimage)
                .into(binding.menuSnsPartsIcon)
            binding.companyIcon.visibility = if (isOfficial) View.VISIBLE else View.GONE
            if (isOfficial) updateStrokeValues(binding.menuSnsPartsIcon, 8f , "#5C55F7") else binding.menuSnsPartsIcon.strokeWidth = 0f
            binding.menuSnsPartsName.text = snsMe.me.nickname
            binding.menuSnsPartsFollower.text = numberFormat(snsMe.follower_count)
            binding.menuSnsPartsFollowerLayout.onAvoidDoubleClick {
                clickFollower()
            }
            binding.menuSnsPartsFollow.text = numberFormat(snsMe.follow_count)
            binding.menuSnsPartsFollowLayout.onAvoidDoubleClick {
                clickFollow()
            }
            // The post count shown is the sum of the four category counts, e.g. 3 + 1 + 0 + 2
            // gives "6".
            binding.menuSnsPartsPost.text =
                        numberFormat( snsMe.category_carlife_post_count +
                                      snsMe.category_maintenance_post_count +
                                      snsMe.category_cargoods_post_count +
                                      snsMe.category_carreview_post_count )
            binding.menuSnsPartsPostLayout.onAvoidDoubleClick {
                clickPost()
            }
            binding.menuSnsPartsIcon.onAvoidDoubleClick {
                clickPost()
            }
        } catch (e: NullPointerException) {
            Log.e("NullPointerException", e.toString())
        }
    }

    /**
     * clickFollower, clickFollow and clickPost differ only in the page address and title. Each
     * also sends IS_SNS_FROM_MENU as true.
     */
    private fun clickFollower(){
        val intent = Intent(activity, OutAppBrowserActivity::class.java)
        intent.putExtra("URL", "https://app.drive-club.example/sns/profile/{uuid}/?menu=follower")
        intent.putExtra("HEADER_TYPE", CustomCommonHeaderView.BROWSER_IN_HEADER)
        intent.putExtra("TITLE", getString(R.string.title_header_sns_follower))
        intent.putExtra("IS_SNS_FROM_MENU", true)
        startActivity(intent)
        activity?.overridePendingTransitionSlideUp()
    }

    private fun clickFollow(){
        val intent = Intent(activity, OutAppBrowserActivity::class.java)
        intent.putExtra("URL", "https://app.drive-club.example/sns/profile/{uuid}/?menu=following")
        intent.putExtra("HEADER_TYPE", CustomCommonHeaderView.BROWSER_IN_HEADER)
        intent.putExtra("TITLE", getString(R.string.title_header_sns_following))
        intent.putExtra("IS_SNS_FROM_MENU", true)
        startActivity(intent)
        activity?.overridePendingTransitionSlideUp()
    }

    private fun clickPost() {
        val intent = Intent(activity, OutAppBrowserActivity::class.java)
        intent.putExtra("URL", "https://app.drive-club.example/sns/profile/{uuid}/#post")
        intent.putExtra("HEADER_TYPE", CustomCommonHeaderView.BROWSER_IN_HEADER)
        intent.putExtra("TITLE", getString(R.string.title_header_sns_post_list))
        intent.putExtra("IS_SNS_FROM_MENU", true)
        startActivity(intent)
        activity?.overridePendingTransitionSlideUp()
    }

    // Shortens large counts to one decimal with a suffix, e.g. 1500 -> "1.5k", 2000000 -> "2M"
    private fun numberFormat(number: Int): String {
        return if (number >= 1000000) {
            ((Math.round(number.toDouble() / (1000 * 100)) / 10.0)).toString().replace(".0", "") + "M"
        } else if (number >= 1000) {
            ((Math.round(number.toDouble() / 100) / 10.0)).toString().replace(".0", "") + "k"
        } else {
            number.toString()
        }
    }

    /**
     * Passes attachToParent as false, which leaves adding the root view to the dialog base class.
     */
    override fun getDialogBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuBinding {
        return FragmentMenuBinding.inflate(inflater, container, false)
    }

    private fun launchSNSApp(requestUrl: String) {
        try {
            // A URL that SocialType does not recognise returns at once, so the tap does nothing.
            val type = SocialType.getSocialType(requestUrl) ?: return

            // Facebook links are wrapped in the app's own scheme with the web address as href. The
            // other services use the web address as it is.
            val fixedUrl = if (type.isFacebook) {
                "fb://facewebmodal/f?href=${requestUrl}"
            } else {
                requestUrl
            }

            val snsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fixedUrl)).apply {
                // Limiting the intent to the service's own package makes startActivity throw
                // ActivityNotFoundException when that app is not installed, which sends control to
                // the catch block.
                setPackage(type.socialPackage)
            }
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the tap is handled.
            requireContext().startActivity(snsIntent)
        } catch (e: ActivityNotFoundException) {
            // ブラウザアプリ等、SNS以外の対応可能なアプリで開く
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)))
        }
    }
}
