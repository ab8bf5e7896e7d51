package com.jalberel.mobila_android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalberel.mobila_android.api.ResultApi
import com.jalberel.mobila_android.api.fetchJsonFile
import com.jalberel.mobila_android.models.KindOfArticles
import com.jalberel.mobila_android.utils.PreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SplashViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    private val _data = MutableLiveData<KindOfArticles>()
    val data: LiveData<KindOfArticles> = _data

    /** 記事種別 JSON 取得 */
    fun getJsonFile() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchJsonFile()) {
                // Set at once on the main thread: a later post, such as getSnsMe's failure, can't
                // replace it before SplashActivity shows its error dialog.
                is ResultApi.Error -> withContext(Dispatchers.Main) { _failure.value = result.error }
                is ResultApi.Success -> {
                    PreferenceUtils.prefKindOfArticles = result.data
                    _data.postValue(result.data)
                }
            }
        }
    }
}
