/*
 * Opens the consent form through the consent view model, but only when the observed consent state
 * reports REQUIRED; any other status makes the call a no-op.
 */
package net.torvitec.exchanger

import androidx.compose.runtime.State

import net.torvitec.exchanger.consent.ConsentState
import net.torvitec.exchanger.consent.ConsentStatus

internal class ConsentFormGate(
    private val owner: ExchangerActivity,
    private val activity: ExchangerActivity,
    private val consentState: State<ConsentState>
) {
    suspend operator fun invoke() {
        // The state is read at call time, so each call sees the latest value.
        if (consentState.value.consentStatus == ConsentStatus.REQUIRED) {
            owner.consentViewModel.showConsentForm(activity)
        }
    }
}
