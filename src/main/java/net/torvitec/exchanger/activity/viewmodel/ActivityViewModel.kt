/*
 * Holds activity-wide UI state as LiveData and starts snapshot updates. The title and fullscreen
 * flag change only through their setters. The bottom-navigation flag is read from shared
 * preferences through BooleanLiveData. Snapshot updates run as coroutines in viewModelScope and
 * can be gated by a required-check.
 */
package net.torvitec.exchanger.activity.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import net.torvitec.exchanger.application.interactor.snapshot.IsRatesUpdateRequiredInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateSnapshotInteractor
import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.livedata.NonNullMutableLiveData
import net.torvitec.exchanger.livedata.preference.BooleanLiveData

class ActivityViewModel(sharedPreferences: SharedPreferences, preferencesRepository: PreferencesRepository,
                        fallbackBottomQueryEnabled: Boolean, private val updateSnapshotInteractor: UpdateSnapshotInteractor,
                        private val isRatesUpdateRequiredInteractor: IsRatesUpdateRequiredInteractor) : ViewModel() {

    /**
     * Query for the preference.bottom.navigation key, falling back to the constructor's
     * fallbackBottomQueryEnabled; it is first read by bottomNavigationEnabled during construction.
     */
    private val bottomNavigationQuery by lazy {
        BooleanQuery("preference.bottom.navigation", fallbackBottomQueryEnabled)
    }

    /**
     * Has no initial value, so observers receive nothing until setTitle is called.
     */
    val title = MutableLiveData<Int>()
    val fullscreenMode = NonNullMutableLiveData(false)
    val bannerContainerVisible = NonNullMutableLiveData(true)
    val bannerAdVisible = NonNullMutableLiveData(false)
    val bottomNavigationEnabled = BooleanLiveData(sharedPreferences, preferencesRepository, bottomNavigationQuery)

    fun setTitle(value: Int) {
        title.value = value
    }

    fun setFullscreenMode(value: Boolean) {
        fullscreenMode.value = value
    }

    /**
     * The check runs synchronously on the caller's thread; only a true result launches an update.
     */
    fun updateSnapshotIfRequired() {
        if (isRatesUpdateRequiredInteractor.invoke()) {
            updateSnapshot()
        }
    }

    /**
     * The coroutine belongs to viewModelScope, so clearing the ViewModel cancels it. The method
     * returns without waiting.
     */
    fun updateSnapshot() {
        viewModelScope.launch {
            updateSnapshotInteractor.invoke()
        }
    }
}
