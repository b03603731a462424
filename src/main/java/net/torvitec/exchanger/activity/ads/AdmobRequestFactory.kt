/*
 * Builds an AdMob AdRequest from an AdsConsent value, adding a non-personalized-ads extras bundle
 * for the AdMob adapter whenever consent is anything other than Personalized.
 */
package net.torvitec.exchanger.activity.ads

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

internal class AdmobRequestFactory {

    fun create(consent: AdsConsent): AdRequest {

        val builder = AdRequest.Builder()

        // Without personalized consent, AdMob is asked for non-personalized ads
        if (consent != AdsConsent.Personalized) {
            // Unknown consent also takes this branch, so it is treated the same as
            // NonPersonalized.
            Bundle().apply {
                putString(NonPersonalizedAds, "1")
            }.also { bundle ->
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            }
        }

        return builder.build()
    }

    companion object {
        const val NonPersonalizedAds = "npa"
    }
}
