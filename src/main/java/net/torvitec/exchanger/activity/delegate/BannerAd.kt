/*
 * Shows or hides an AdMob banner based on three conditions: the host has enabled ads, remote
 * config allows AdMob, and the legacy app detector finds no package. enable, disable and
 * onConfigUpdate each change or re-read one of these inputs and then rerun configure. configure
 * loads a fresh ad only on the change to showing, and pauses and collapses the view on the change
 * back. The showing flag makes repeated calls harmless and gates pause and resume from the host
 * lifecycle. The view becomes visible only after an ad has loaded, through the listener attached
 * before each request.
 */
package net.torvitec.exchanger.activity.delegate

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import net.torvitec.exchanger.admob.AdmobRequestFactory
import net.torvitec.exchanger.config.LegacyAppDetector
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.values.AdEventName
import net.torvitec.exchanger.telemetry.values.DebugEventName

class BannerAd(private val remoteConfig: RemoteConfig,
               private val legacyAppDetector: LegacyAppDetector,
               private val admobRequestFactory: AdmobRequestFactory,
               private val adView: AdView,
               private val telemetry: Telemetry) {

    /**
     * Set by the host through enable and disable; this is one of the three inputs that configure
     * checks.
     */
    private var enabled = false
    /**
     * True from showAdView's request until the next hideAdView, so a second show does not reload
     * and a second hide does not pause again.
     */
    private var showing = false

    fun enable() {
        telemetry.reportDebugEvent(DebugEventName.AdAppEnabled)
        enabled = true
        configure()
    }

    fun disable() {
        telemetry.reportDebugEvent(DebugEventName.AdAppDisabled)
        enabled = false
        configure()
    }

    /**
     * Call this after remote config values change, so the banner follows the new isAdmobEnabled
     * value.
     */
    fun onConfigUpdate() {
        when {
            remoteConfig.isAdmobEnabled -> telemetry.reportDebugEvent(DebugEventName.AdCfgEnabled)
            else -> telemetry.reportDebugEvent(DebugEventName.AdCfgDisabled)
        }
        configure()
    }

    fun onPause() {
        if (showing) {
            adView.pause()
        }
    }

    /**
     * The calls are forwarded only while showing, so a hidden view that is already paused is not
     * resumed by the host lifecycle.
     */
    fun onResume() {
        if (showing) {
            adView.resume()
        }
    }

    /**
     * destroy is called whatever the showing state is.
     */
    fun onDestroy() {
        adView.destroy()
    }

    /**
     * All three conditions must hold; for example, if enabled is true and AdMob is on but the
     * legacy package is found, this goes to hideAdView.
     */
    private fun configure() {
        if (enabled && remoteConfig.isAdmobEnabled && !legacyAppDetector.isPackageFound) {
            showAdView()
        } else hideAdView()
    }


    private fun showAdView() {
        if (showing) {
            telemetry.reportAdEvent(AdEventName.AdAlreadyShowing)
        } else {
            showing = true

            // The listener is attached before loadAd so that the first onAdLoaded can make the
            // view visible; this method never sets visibility itself.
            adView.adListener = createAdListener()
            val request = admobRequestFactory.create()
            adView.loadAd(request)
            telemetry.reportAdEvent(AdEventName.AdInitialRequest)
        }
    }

    private fun hideAdView() {
        if (showing) {
            showing = false
            telemetry.reportDebugEvent(DebugEventName.AdViewHide)
            // The view is paused, not destroyed, so a later showAdView reuses the same view with a
            // new listener and request.
            adView.pause()
            adView.visibility = View.GONE
        } else telemetry.reportAdEvent(AdEventName.AdAlreadyHidden)
    }

    private fun createAdListener(): AdListener {
        return object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                telemetry.reportAdEvent(AdEventName.AdLoaded)
                // This is the only place the view is made visible, so a banner that was hidden and
                // then shown again stays GONE until its new ad loads.
                if (adView.visibility != View.VISIBLE) {
                    adView.visibility = View.VISIBLE
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                telemetry.reportAdEvent(AdEventName.AdClicked)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                telemetry.reportAdEvent(AdEventName.AdImpression)
            }

            override fun onAdOpened() {
                super.onAdOpened()
                telemetry.reportAdEvent(AdEventName.AdOpened)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                telemetry.reportAdEvent(AdEventName.AdClosed)
            }

            override fun onAdFailedToLoad(code: Int) {
                super.onAdFailedToLoad(code)
                // The SDK's failure code is attached to the event.
                telemetry.reportAdEvent(AdEventName.AdFailedToLoad, code)
            }

            override fun onAdLeftApplication() {
                super.onAdLeftApplication()
                telemetry.reportAdEvent(AdEventName.AdLeftApplication)
            }
        }
    }
}
