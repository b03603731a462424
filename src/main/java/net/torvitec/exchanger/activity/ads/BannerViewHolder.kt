/*
 * Wraps one AdView in the activity's banner container and drives it from three sides: the layout
 * calls set height and visibility, the visibility switch controls the ad itself, and the activity
 * lifecycle pauses and resumes it. Two flags tie these together: requested makes the first showing
 * load an ad and later ones only resume it, and showing keeps pause and resume away from a hidden
 * banner.
 */
package net.torvitec.exchanger.activity.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.ui.main.bannerAdListener

/**
 * The banner area of the main activity: R.id.banner_container and the AdView in it, on the bottom
 * banner ad unit from remote config. The ad is requested the first time the banner is shown.
 */
class BannerViewHolder(private val activity: Activity,
                       private val eventTelemetry: CustomEventTelemetryService,
                       private val remoteConfig: RemoteConfig) {

    /**
     * Looked up when the holder is constructed, so the activity's layout holding this container
     * must already be set.
     */
    private val container: ViewGroup = activity.findViewById(R.id.banner_container)
    private val adView = AdView(activity)
    private var requested = false
    private var showing = false

    init {
        adView.setAdSize(BannerSize)
        adView.visibility = View.GONE
        container.addView(adView)
    }

    /**
     * The container takes the banner's height even before an ad loads, so the screen above it
     * does not jump when one arrives.
     */
    fun setContainerHeight() {
        val density = activity.resources.displayMetrics.density
        // BannerSize.height is in dp: at density 2.75, 50 × 2.75 = 137.5, which rounds to 138 px.
        container.layoutParams = container.layoutParams.apply { height = Math.round(BannerSize.height * density) }
    }

    fun setContainerVisibility(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBannerVisibility(visible: Boolean) {
        if (visible) {
            showing = true
            adView.visibility = View.VISIBLE
            if (!requested) {
                requested = true
                load()
            } else {
                adView.resume()
            }
        } else if (showing) {
            showing = false
            adView.pause()
            adView.visibility = View.GONE
        }
    }

    fun onResume() {
        if (showing) {
            adView.resume()
        }
    }

    fun onPause() {
        if (showing) {
            adView.pause()
        }
    }

    fun onDestroy() {
        // Runs whether or not the ad was ever loaded or is showing now.
        adView.destroy()
    }

    private fun load() {
        // The requested flag lets this run only once per holder, so the ad unit is read from
        // remote config once; a later change reaches the banner only through a new holder.
        adView.adUnitId = remoteConfig.admobBottomBanner
        adView.adListener = bannerAdListener(eventTelemetry::logCustomEvent)
        eventTelemetry.logCustomEvent(CustomEventName.BannerRequested)
        adView.loadAd(AdRequest.Builder().build())
    }

    companion object {
        /** The standard 320 x 50 dp banner. */
        private val BannerSize = AdSize(320, 50)
    }
}
