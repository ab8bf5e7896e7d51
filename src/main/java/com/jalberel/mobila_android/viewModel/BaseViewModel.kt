/*
 * Base ViewModel that runs repository calls in viewModelScope and publishes the results through
 * LiveData. Each fetch launches a coroutine and matches the ResultApi outcome. It then posts
 * either the data to that fetch's own LiveData or the ConnectFailure to the shared failure stream,
 * which subclasses can also feed. Master-data lists live in the SavedStateHandle under one key, so
 * path and saveMasterData share that entry. mobileSSO either reuses an existing Gigya login or
 * runs the SSO flow, then exchanges the account's uid, signature and timestamp for session data
 * delivered through callbacks.
 */
package com.jalberel.mobila_android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalberel.mobila_android.api.ConnectFailure
import com.jalberel.mobila_android.api.MobilaRepository
import com.jalberel.mobila_android.api.ResultApi
import com.jalberel.mobila_android.models.Master
import com.jalberel.mobila_android.models.MasterDataDetails
import com.jalberel.mobila_android.models.SnsDevice
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.models.SnsMeData
import com.jalberel.mobila_android.repository.GigyaAccountInfo
import com.jalberel.mobila_android.repository.GigyaRepoResponse
import com.jalberel.mobila_android.repository.GigyaRepository
import com.jalberel.mobila_android.repository.MyAccount
import com.jalberel.mobila_android.utils.ApiParseUtils
import com.gigya.android.sdk.network.GigyaError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

open class BaseViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _me = MutableLiveData<SnsMeData>()
    val me: LiveData<SnsMeData> = _me
    /**
     * Protected so subclasses can post failures directly. Every repository error in this class
     * ends up here, while Gigya SSO errors go only to the caller's error callback.
     */
    protected val _failure = MutableLiveData<ConnectFailure>()
    val failure: LiveData<ConnectFailure> = _failure
    private val _device = MutableLiveData<SnsDevice>()
    val device: LiveData<SnsDevice> = _device
    /**
     * Lazily bound to the saved-state entry "masterData", so the list survives process recreation.
     * It has no value until something is saved under that key.
     */
    val path: MutableLiveData<List<MasterDataDetails>> by lazy { savedStateHandle.getLiveData("masterData") }
    private val _master = MutableLiveData<Master>()
    val master: LiveData<Master> = _master

    private val gigyaRepository = GigyaRepository()
    /**
     * Only the SSO branch of mobileSSO assigns this; the already-logged-in branch leaves it
     * untouched.
     */
    internal val account: MutableLiveData<MyAccount> by lazy { MutableLiveData<MyAccount>() }

    internal val repository = MobilaRepository()

    /**
     * Uses postValue, so it can be called from the IO coroutines below. Observers get the value on
     * the main thread, and if several posts happen before delivery, only the last is seen.
     */
    protected fun handleFailure(failure: ConnectFailure) {
        _failure.postValue(failure)
    }

    fun getMasterData() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getOutBrowserDomain()) {
                is ResultApi.Error -> handleFailure(result.error)
                is ResultApi.Success -> _master.postValue(result.data)
            }
        }
    }

    fun saveMasterData(data: List<MasterDataDetails>) {
        // Gives an empty list as the initial value for a missing key, then posts data onto the
        // same LiveData that path returns, so path observers receive the new list.
        savedStateHandle.getLiveData("masterData", emptyList<MasterDataDetails>()).postValue(data)
    }

    /** ログイン者 情報　取得 */
    fun getSnsMe() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getSnsMe()) {
                is ResultApi.Error -> _failure.postValue(result.error)
                is ResultApi.Success -> {
                    val data = result.data
                    // The response's code and data are handed to ApiParseUtils, and whatever it
                    // returns is posted to me.
                    _me.postValue(ApiParseUtils.parseJsonToSnsMeData(data.code, data.data))
                }
            }
        }
    }

    fun postSnsDevice(request: SnsDeviceRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.postSnsDevice(request)) {
                is ResultApi.Error -> handleFailure(result.error)
                is ResultApi.Success -> _device.postValue(result.data)
            }
        }
    }

    private fun isLoggedIn(): Boolean = gigyaRepository.isLoggedIn()

    private suspend fun getAccountInfo(): GigyaRepoResponse = gigyaRepository.getAccountInfo()

    fun mobileSSO(
        rpContext: Map<String, Any>,
        error: (GigyaError?) -> Unit,
        canceled: () -> Unit,
        onLogin: (GigyaAccountInfo) -> Unit
    ) {
        // Branches on the current Gigya login state: a logged-in user skips the SSO flow and goes
        // straight to the session exchange.
        if (isLoggedIn()) {
            viewModelScope.launch {
                getAccountInfo().let {
                    val gigyaData = it.account
                    // toString on a null account yields the text "null".
                    val siteUID = gigyaData?.uid.toString()
                    val uidSignature = gigyaData?.uidSignature.toString()
                    val signatureTimestamp = gigyaData?.signatureTimestamp.toString()
                    val apiKey = "YOUR_GIGYA_API_KEY"
                    when (val result =
                        repository.getSessionInfoWithGigya(apiKey, siteUID, uidSignature, signatureTimestamp)) {
                        // The repository's failure goes to the failure observers; the callback
                        // learns that the attempt failed, with no Gigya error to give.
                        is ResultApi.Error -> {
                            handleFailure(result.error)
                            error(null)
                        }
                        is ResultApi.Success -> {
                            // onLogin receives the repository's session data, not the Gigya
                            // account read above.
                            onLogin(result.data)
                        }
                    }
                }
            }
        } else {
            viewModelScope.launch {
                // The flow is collected only until its first outcome; every branch below cancels
                // this coroutine's job so that collect stops.
                gigyaRepository.ssoLogin(rpContext).collect {
                    when {
                        it.isCanceled -> {
                            canceled()
                            // Cancellation takes effect at the next suspension point, so no later
                            // emission from the SSO flow is handled.
                            coroutineContext.job.cancel()
                        }
                        it.isError -> {
                            error(it.error)
                            coroutineContext.job.cancel()
                        }
                        else -> {
                            // Set directly rather than posted, which works because viewModelScope
                            // runs on the main thread by default.
                            account.value = it.account
                            val gigyaData = it.account
                            // Unlike the logged-in branch, uid and signature are passed as
                            // possibly null values. Only the timestamp is turned into text, giving
                            // "null" when absent.
                            val siteUID = gigyaData?.uid
                            val uidSignature = gigyaData?.uidSignature
                            val signatureTimestamp = gigyaData?.signatureTimestamp.toString()
                            val apiKey = "YOUR_GIGYA_API_KEY"
                            when (val result =
                                repository.getSessionInfoWithGigya(apiKey, siteUID, uidSignature, signatureTimestamp)) {
                                // As above: the SSO response carries no error on this path.
                                is ResultApi.Error -> {
                                    handleFailure(result.error)
                                    error(null)
                                }
                                is ResultApi.Success -> {
                                    onLogin(result.data)
                                }
                            }
                            // Runs after onLogin or error(null), so a single successful SSO
                            // emission ends the collection.
                            coroutineContext.job.cancel()
                        }
                    }
                }
            }
        }
    }

}
