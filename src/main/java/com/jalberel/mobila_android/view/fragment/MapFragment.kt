/*
 * Shows a web page in a web view under a map header and links logins and logouts in that view to
 * the host activity's view model. The base fragment inflates the binding through
 * getFragmentBinding and then calls initView. initView sets up the header and loads the start
 * page. It then wires callbacks: the activity's mapClick reloads the start page, and setUrl loads
 * any given address, both into this same web view.
 */
package com.jalberel.mobila_android.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentMapBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView

class MapFragment : BaseFragment<FragmentMapBinding>() {
    /**
     * Does nothing until initView replaces it, so calls made before then are dropped.
     */
    var setUrl : (url: String) -> Unit = {}
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentMapBinding,
        savedInstanceState: Bundle?
    ) {
        // This cast throws if any other activity hosts the fragment, so the host must be a
        // MainActivity.
        val activity = activity as MainActivity
        activity.viewModel.getUnReadCount()
        binding.mapHeader.handleHeader(CustomCommonHeaderView.MAIN_SUB_TITLE_HEADER)
        binding.mapHeader.updateSearchFocusEvent(activity)
        binding.mapHeader.setMainSubHeader(
            getString(R.string.title_header_map_en),
            getString(R.string.title_header_map)
        )
        val viewId: Int? = R.id.map_container
        setHamburgerMenuHeader(binding.mapHeader, binding.mapWebView, viewId)

        binding.mapWebView.loadPage("https://drive-portal.example/map/", null)
        // After a login in the web view, this refreshes the user with getSnsMe and registers the
        // device. If the stored UUID or FCM token is null, an empty string is sent in its place.
        binding.mapWebView.logInListener = {
            val activity = this@MapFragment.activity as MainActivity
            activity.viewModel.getSnsMe()
            activity.viewModel.postSnsDevice(
                SnsDeviceRequest(
                    PreferenceUtils.prefUUID.orEmpty(),
                    PreferenceUtils.prefFCMToken.orEmpty(),
                    "android"
                )
            )
        }
        // A logout only refreshes the user and sends no device request.
        binding.mapWebView.logOutListener = {
            val activity = this@MapFragment.activity as MainActivity
            activity.viewModel.getSnsMe()
        }
        startSearch(binding.mapHeader)
        urlHandle(binding.mapWebView, binding.mapHeader, viewId, isFromMap = true)
        (this.activity as MainActivity).mapClick = {
            binding.mapWebView.loadPage("https://drive-portal.example/map/", null)
        }
        binding.mapWebView.isMap = true
        setUrl = {
            binding.mapWebView.loadPage(it, null)
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater, container, false)
    }
}
