/*
 * Turns ConsentManager's callback-based consent and privacy operations into observable state for
 * the UI. Each operation logs telemetry where relevant, hands the work to the manager, and in its
 * callbacks rebuilds consentState from the manager's current statuses through
 * emitConsentStateUpdate. A separate consentFlowComplete signal tells observers that the consent
 * step is finished. updateConsentState emits it when no form is required or on error, and
 * showConsentForm emits it on either outcome, while showPrivacyOptions only refreshes state.
 */
package net.torvitec.exchanger.ui.common.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.torvitec.exchanger.consent.ConsentManager
import net.torvitec.exchanger.consent.ConsentState
import net.torvitec.exchanger.consent.ConsentStatus
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

class ConsentViewModel(
    private val consentManager: ConsentManager,
    private val telemetry: EventAnalyticsService
) : ViewModel() {
    
    companion object {
        private const val LOG_TAG = "ConsentViewModel"
    }

    /**
     * Starts as ConsentState.Unknown until the first rebuild from the manager.
     */
    private val _consentState = MutableStateFlow(ConsentState.Unknown)
    val consentState: StateFlow<ConsentState> = _consentState.asStateFlow()
    
    // Consent flow completion signal
    private val _consentFlowComplete = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 5)
    /**
     * With replay = 1, a collector that subscribes after the signal still receives it, and the
     * extra buffer lets tryEmit in callbacks succeed without suspending while collectors lag.
     */
    val consentFlowComplete: SharedFlow<Unit> = _consentFlowComplete.asSharedFlow()
    
    /**
     * Rebuilds the whole state from the manager, so any call also clears
     * isLoading.
     */
    private fun emitConsentStateUpdate() {
        _consentState.value = ConsentState(
            isLoading = false,
            consentStatus = consentManager.getCurrentConsentStatus(),
            privacyStatus = consentManager.getCurrentPrivacyStatus()
        )
    }
    
    /**
     * Used for the automatic prompt; both callbacks emit the completion signal, so a failed form
     * does not block whatever waits on it.
     */
    fun showConsentForm(activity: Activity) {
        telemetry.logCustomEvent(CustomEventName.ConsentDialogAutoShown)
        consentManager.showConsentForm(
            activity = activity,
            onSuccess = {
                emitConsentStateUpdate()
                telemetry.logCustomEventWithParameters(
                    CustomEventName.ConsentUpdated,
                    "status" to consentManager.getCurrentConsentStatus().name
                )
                _consentFlowComplete.tryEmit(Unit)
            },
            onError = { error ->
                Log.e(LOG_TAG, "Failed to show consent form: $error")
                emitConsentStateUpdate()
                // Continue app flow even if consent form fails
                _consentFlowComplete.tryEmit(Unit)
            }
        )
    }
    
    /**
     * User-opened privacy options; no completion signal is emitted here on either outcome.
     */
    fun showPrivacyOptions(activity: Activity) {
        telemetry.logCustomEvent(CustomEventName.ConsentDialogUserShown)
        consentManager.showPrivacyForm(
            activity = activity,
            onSuccess = {
                emitConsentStateUpdate()
                telemetry.logCustomEventWithParameters(
                    CustomEventName.ConsentUpdated,
                    "status" to consentManager.getCurrentConsentStatus().name
                )
            },
            onError = { error ->
                Log.e(LOG_TAG, "Failed to show privacy options: $error")
                emitConsentStateUpdate()
            }
        )
    }
    
    /**
     * Marks state as loading before the request. If the refreshed status is REQUIRED, completion
     * is withheld and left to showConsentForm, which emits it on success or error.
     */
    fun updateConsentState(activity: Activity) {
        _consentState.update { it.copy(isLoading = true) }
        consentManager.updateConsentInformation(
            activity = activity,
            onSuccess = {
                emitConsentStateUpdate()
                if (consentState.value.consentStatus != ConsentStatus.REQUIRED) {
                    _consentFlowComplete.tryEmit(Unit)
                }
            },
            onError = { error ->
                Log.e(LOG_TAG, "Request consent update failed: $error")
                emitConsentStateUpdate()
                // Continue app flow even if consent update fails
                _consentFlowComplete.tryEmit(Unit)
            }
        )
        
        // Rebuilds state right after issuing the request, which, per emitConsentStateUpdate, also
        // sets isLoading back to false.
        emitConsentStateUpdate()
    }
}
