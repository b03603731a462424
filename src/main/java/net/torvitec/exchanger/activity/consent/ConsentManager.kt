/*
 * Asks the consent SDK to refresh consent info for one publisher id and handles the result
 * asynchronously in a listener. On success it first reports the consent status to telemetry as a
 * lowercase label, then saves whether the request location is in the EEA or unknown. On failure it
 * reports "error" and leaves the saved location untouched. updateConsent returns before either
 * outcome, so callers cannot rely on telemetry or settings being updated when it returns.
 */
package net.torvitec.exchanger.activity.consent

import android.content.Context

import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus

import net.torvitec.exchanger.settings.GlobalSettings
import net.torvitec.exchanger.telemetry.Telemetry

object ConsentManager {
    fun updateConsent(context: Context, telemetry: Telemetry, globalSettings: GlobalSettings) {
        val instance = ConsentInformation.getInstance(context)

        instance.requestConsentInfoUpdate(arrayOf("pub-0000000000000000"), object : ConsentInfoUpdateListener {
            override fun onFailedToUpdateConsentInfo(s: String) {
                telemetry.reportConsentStatus("error")
            }

            override fun onConsentInfoUpdated(consentStatus: com.google.ads.consent.ConsentStatus) {
                reportConsentStatus(consentStatus, telemetry)
                updateLocation(instance, globalSettings)
            }
        })
    }

    private fun reportConsentStatus(status: ConsentStatus, telemetry: Telemetry) {
        // Used as an expression over all three ConsentStatus values, so no else branch is needed.
        val value = when (status) {
            ConsentStatus.UNKNOWN -> "unknown"
            ConsentStatus.NON_PERSONALIZED -> "non_personalized"
            ConsentStatus.PERSONALIZED -> "personalized"
        }
        telemetry.reportConsentStatus(value)
    }

    private fun updateLocation(information: ConsentInformation, settings: GlobalSettings) {
        val eeaOrUnknown = information.isRequestLocationInEeaOrUnknown
        settings.saveEeaOrUnknownLocation(eeaOrUnknown)
    }
}
