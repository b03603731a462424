/*
 * Forwards banner ad lifecycle callbacks from the Google Mobile Ads SDK to event telemetry,
 * tagging every event with the consent value given at construction. Each callback first calls the
 * base implementation, then logs a fixed event name. A load failure logs its own event that adds
 * the raw code and a readable reason. A successful load also makes the held banner view visible,
 * so the view can stay hidden until an ad arrives.
 */
package net.torvitec.exchanger.activity.ads

import android.view.View

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import net.torvitec.exchanger.system.telemetry.EventTelemetry

class GoogleAdListener(private val eventTelemetry: EventTelemetry,
                       private val adView: AdView,
                       private val consent: AdsConsent) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()

        reportEvent("banner_loaded", consent)

        // Visibility is only set when it differs, so repeated loads leave an already visible view
        // alone.
        if (adView.visibility != View.VISIBLE) {
            adView.visibility = View.VISIBLE
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()

        reportEvent("banner_clicked", consent)
    }

    override fun onAdImpression() {
        super.onAdImpression()

        reportEvent("banner_impressed", consent)
    }

    override fun onAdOpened() {
        super.onAdOpened()

        reportEvent("banner_opened", consent)
    }

    override fun onAdClosed() {
        super.onAdClosed()

        reportEvent("banner_closed", consent)
    }

    override fun onAdFailedToLoad(code: Int) {
        super.onAdFailedToLoad(code)

        // Known codes map to labels. For example, ERROR_CODE_NO_FILL gives "no_fill", and any
        // unlisted code gives "undefined" while the raw code is still logged.
        val reason: String = when (code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "internal_error"

            AdRequest.ERROR_CODE_INVALID_REQUEST -> "invalid_request"

            AdRequest.ERROR_CODE_NETWORK_ERROR -> "network_error"

            AdRequest.ERROR_CODE_NO_FILL -> "no_fill"

            else -> "undefined"
        }

        eventTelemetry.logEvent("banner_failed_to_load",
            "ads_consent" to consent.name,
            "ads_consent_ord" to consent.ordinal,
            "code" to code,
            "reason" to reason)

    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()

        reportEvent("banner_left_application", consent)
    }

    /**
     * Sends both the consent name and its ordinal as event parameters.
     */
    private fun reportEvent(name: String, consent: AdsConsent) {
        eventTelemetry.logEvent(name,
            "ads_consent" to consent.name,
            "ads_consent_ord" to consent.ordinal)
    }
}
