/*
 * Checks the Play Store for an update that may install immediately, starts that flow when one is
 * available, and emits Unit on updateFlowComplete in every outcome: flow finished, nothing to
 * install, or the info request failed. Callers can throttle checks with isCheckDue, which compares
 * the time since the stored timestamp with the configured interval, and with recordCheck, which
 * stores the current time.
 */
package net.torvitec.exchanger.ui.common.viewmodel

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import java.time.Duration
import java.time.Instant

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class UpdateViewModel(
    private val appUpdateManager: AppUpdateManager,
    private val applicationDataStore: ApplicationDataStore,
) : ViewModel() {

    /**
     * With no replay, an emission made while nothing collects is dropped; the one extra buffer
     * slot lets tryEmit succeed without suspending for a slow collector.
     */
    private val _updateFlowComplete = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val updateFlowComplete = _updateFlowComplete.asSharedFlow()

    fun checkForUpdate(activity: Activity) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                ) {
                    // The complete listener runs on success and on failure.
                    appUpdateManager.startUpdateFlow(
                        info,
                        activity,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    ).addOnCompleteListener { _updateFlowComplete.tryEmit(Unit) }
                } else {
                    _updateFlowComplete.tryEmit(Unit)
                }
            }
            .addOnFailureListener { _updateFlowComplete.tryEmit(Unit) }
    }

    suspend fun isCheckDue(): Boolean {
        // With no stored timestamp the epoch is used, so the check counts as due.
        val lastCheck = applicationDataStore.lastUpdateCheckTimestamp.first() ?: Instant.EPOCH
        return Duration.between(lastCheck, Instant.now()) >= AppConfig.updateCheckInterval
    }

    suspend fun recordCheck() {
        applicationDataStore.saveLastUpdateCheckTimestamp(Instant.now())
    }
}
