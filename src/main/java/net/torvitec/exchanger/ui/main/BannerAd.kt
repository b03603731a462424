/*
 * Renders adaptive banner ads in Compose, gated by consent status and, for in-content banners, by
 * session and entitlement. BannerAd and BottomBanner both go through BannerAdView, which sizes the
 * slot with getAdSize. When consent allows, BannerAdView builds an AdView via createAdView;
 * otherwise it reserves an empty box of the same minimum height. createAdView picks the ad unit,
 * attaches the listener from bannerAdListener, logs the request and starts loading, so later load,
 * impression and click events reach the analytics service.
 */
package net.torvitec.exchanger.ui.main

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import net.torvitec.exchanger.consent.ConsentStatus
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.common.LocalActivity
import net.torvitec.exchanger.ui.common.LocalUserEntitlement
import org.koin.compose.koinInject

@Composable
fun BannerAdView(
    status: ConsentStatus,
    modifier: Modifier = Modifier,
    eventAnalyticsService: EventAnalyticsService = koinInject()
) {
    val context = LocalContext.current
    // Recomputed on every recomposition, but the AdView is built with whatever size applies when
    // the factory first runs.
    val adSize = getAdSize(context)

    if (isDisplayAllowed(status)) {
        // The factory runs once when the view is first created, and onRelease destroys the AdView
        // when it leaves composition.
        AndroidView(
            factory = { createAdView(adSize, eventAnalyticsService, it) },
            modifier = modifier.heightIn(min = adSize.height.dp),
            onRelease = { it.destroy() }
        )
    } else {
        // Without consent no AdView is created or loaded, and this empty box keeps the same
        // minimum height.
        Box(
            modifier = modifier
                .heightIn(min = adSize.height.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * A banner inside a screen's own content, shown on the same terms as the bottom banner: not in the
 * initial session, not for Premium users, and loaded only when consent allows.
 */
@Composable
fun BannerAd() {
    val activity = LocalActivity.current
    val consentState by activity.consentViewModel.consentState.collectAsState()
    val isInitialSession by activity.activityViewModel.isInitialSession.collectAsState()
    // The banner is shown only when isInitialSession is exactly false and the user is not Premium.
    if (isInitialSession == false && LocalUserEntitlement.current !is UserEntitlement.Premium) {
        BannerAdView(status = consentState.consentStatus, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun BottomBanner(status: ConsentStatus) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        // navigationBarsPadding keeps the ad above the system navigation bar while the surface
        // colour still fills the area behind it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            BannerAdView(
                status = status,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }
    }
}

//region Helpers

private fun getAdSize(context: Context): AdSize {
    val displayMetrics = context.resources.displayMetrics
    // Width in dp minus 32; for example, 1080 px at density 2.625 gives 411 dp, so 379 dp.
    val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt() - 32

    // Adaptive banner height: bounded by 20% of the screen height (at most 150dp) and at least 50dp
    val resources = (context.applicationContext ?: context).resources
    val appDisplayMetrics = resources?.displayMetrics
    val screenHeight = if (resources != null && appDisplayMetrics != null && resources.configuration != null) {
        Math.round(appDisplayMetrics.heightPixels / appDisplayMetrics.density)
    } else {
        -1
    }

    // When the app resources are missing, the height is -1 and the size falls back to
    // AdSize.INVALID.
    val adSize = if (screenHeight == -1) {
        AdSize.INVALID
    } else {
        val maxHeight = Math.min(150, Math.round(screenHeight * 0.2f))
        // The width-scaled height is floored at 100, then capped by maxHeight, then floored at 50.
        // For 379 dp wide and 891 dp tall, round(118.4) gives 118 and maxHeight is min(150, 178) =
        // 150, so the height is 118.
        val height = Math.max(Math.min(Math.max(100, Math.round(screenWidth / 320.0f * 100.0f)), maxHeight), 50)
        AdSize(screenWidth, height)
    }
    return adSize
}

private fun createAdView(adSize: AdSize, eventAnalyticsService: EventAnalyticsService, context: Context): AdView {
    val adUnitId = getAdUnitId(context, "ca-app-pub-0000000000000000/0000000000")
    return AdView(context).apply {
        setAdSize(adSize)
        setAdUnitId(adUnitId)
        adListener = bannerAdListener(eventAnalyticsService::logCustomEvent)
        // Logged before loadAd, so the request event comes before any loaded or failed event from
        // the listener.
        eventAnalyticsService.logCustomEvent(CustomEventName.BannerRequested)
        loadAd(AdRequest.Builder().build())
    }
}

//endregion

//region Private Helpers

private fun getAdUnitId(context: Context, productionAdUnitId: String): String {
    val testAdUnitId = "ca-app-pub-3940256099942544/6300978111"

    // Debug and snapshot builds use the test ad unit
    return when {
        // Any package name that contains debug selects the test unit.
        context.packageName.contains("debug") -> testAdUnitId
        "3.1.1".endsWith("-SNAPSHOT") -> testAdUnitId
        else -> productionAdUnitId
    }
}

/**
 * Only GRANTED and NOT_REQUIRED allow an ad; every other status hides it.
 */
private fun isDisplayAllowed(status: ConsentStatus) = when (status) {
    ConsentStatus.GRANTED -> true
    ConsentStatus.NOT_REQUIRED -> true
    else -> false
}

//endregion

/** Logs each banner event; the older banner holder reports through the same listener. */
internal fun bannerAdListener(log: (CustomEventName) -> Unit): AdListener = object : AdListener() {
    override fun onAdClicked() {
        log(CustomEventName.BannerClicked)
    }

    override fun onAdClosed() {
        log(CustomEventName.BannerClosed)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The four listed load error codes map to their own events; any other code is logged as
        // BannerLoadFailedOther.
        log(when (loadAdError.code) {

            AdRequest.ERROR_CODE_INTERNAL_ERROR -> CustomEventName.BannerLoadFailedInternalError
            AdRequest.ERROR_CODE_INVALID_REQUEST -> CustomEventName.BannerLoadFailedInvalidRequest
            AdRequest.ERROR_CODE_NETWORK_ERROR -> CustomEventName.BannerLoadFailedNetworkError
            AdRequest.ERROR_CODE_NO_FILL -> CustomEventName.BannerLoadFailedNoFill
            else -> CustomEventName.BannerLoadFailedOther
        })
    }

    override fun onAdImpression() {
        log(CustomEventName.BannerImpressed)
    }

    override fun onAdLoaded() {
        log(CustomEventName.BannerLoaded)
    }

    override fun onAdOpened() {
        log(CustomEventName.BannerOpened)
    }
}
