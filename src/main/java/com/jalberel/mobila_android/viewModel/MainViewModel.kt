/*
 * Loads the user's car information and the SNS notification unread count on the IO dispatcher. The
 * car is published through myCar, while the count is posted on the EventBus as a badge event.
 * Failures of either call go to handleFailure.
 */
package com.jalberel.mobila_android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalberel.mobila_android.api.ResultApi
import com.jalberel.mobila_android.models.CarInformation
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * This is written only through postValue, because the launch runs on the IO dispatcher.
     */
    private val _myCar = MutableLiveData<CarInformation>()
    val myCar: LiveData<CarInformation> = _myCar

    /** 車両情報 取得 */
    fun getCarInformation() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getCarInformation()) {
                is ResultApi.Error -> handleFailure(result.error)
                is ResultApi.Success -> _myCar.postValue(result.data)
            }
        }
    }

    /** お知らせ 未読件数 取得 */
    fun getUnReadCount() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getSnsNotificationUnReadCount()) {
                is ResultApi.Error -> handleFailure(result.error)
                is ResultApi.Success ->
                    EventBus.post(CoroutineEvent.SetNotificationBudge(result.data.data.unread_count))
            }
        }
    }
}
