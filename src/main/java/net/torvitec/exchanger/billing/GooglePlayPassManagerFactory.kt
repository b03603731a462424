/*
 * Builds a PassManager for one Activity on top of Google Play Billing. A Play BillingClient is
 * wrapped in a logging proxy and driven by GooglePlayBillingManager, which checks purchase
 * signatures. That manager reports to GooglePlayPassManager, which also gets an NTP-based expiry
 * checker, an expiry dialog manager, a legacy app detector and storage for a temporary pass. The
 * two listener links are set only after both ends exist, so the objects must be wired in a fixed
 * order.
 */
package net.torvitec.exchanger.billing

import android.app.Activity

import com.android.billingclient.api.BillingClient

import kotlinx.coroutines.experimental.android.UI

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.activity.ActivityViewModel
import net.torvitec.exchanger.activity.ads.BannerAdManager
import net.torvitec.exchanger.activity.ads.RemoveAdsManager
import net.torvitec.exchanger.activity.dialog.ExpiryDialogManagerImpl
import net.torvitec.exchanger.billing.expiry.NtpExpiryChecker
import net.torvitec.exchanger.billing.manager.GooglePlayBillingManager
import net.torvitec.exchanger.billing.manager.StorageTempPassManager
import net.torvitec.exchanger.billing.manager.client.BillingClientListener
import net.torvitec.exchanger.billing.manager.client.ProxyGooglePlayBillingClient
import net.torvitec.exchanger.billing.manager.client.PurchaseFactoryImpl
import net.torvitec.exchanger.billing.manager.security.GooglePlaySecurity
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.config.LegacyAppDetectorImpl
import net.torvitec.exchanger.logger.ProxyLogger
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.time.timezonedb.NtpTimeService

object GooglePlayPassManagerFactory {

    fun create(activity: Activity,
               telemetry: Telemetry,
               userSettings: UserSettings,
               bannerAdManager: BannerAdManager,
               removeAdsManager: RemoveAdsManager,
               storage: Storage,
               passViewModel: ActivityViewModel): PassManager {

        // Step 1. Create billing client
        val logger1 = ProxyLogger(BillingClientListener::class.java)
        val factory = PurchaseFactoryImpl()
        // The Play client sends purchase updates to this listener. It is created before the
        // manager it forwards to, so that link is attached further down.
        val listener = BillingClientListener(logger1, telemetry, factory)
        // The client is only built here, not connected; GooglePlayBillingManager starts the
        // connection on its first request.
        val client = BillingClient.newBuilder(activity)
                .setListener(listener)
                .build()

        // Step 2. Create client
        val logger2 = ProxyLogger(ProxyGooglePlayBillingClient::class.java)
        val proxyClient = ProxyGooglePlayBillingClient(logger2, telemetry, client)

        // Step 3. Create security
        val key = AppConfig.playStorePublicKey.joinToString(separator = "")
        val security = GooglePlaySecurity(key.reversed())

        // Step 4. Create manager
        val logger3 = ProxyLogger(GooglePlayBillingManager::class.java)
        val manager = GooglePlayBillingManager(activity, logger3, telemetry, proxyClient, security)
        // The manager implements PurchasesListener. Registering it here links the Play client's
        // listener back to the manager.
        listener.setListener(manager)

        // Step 5. Create NTP expiry checker
        val timeService = NtpTimeService("pool.ntp.org", AppConfig.ntpTimeout)
        val expiryChecker = NtpExpiryChecker(telemetry, timeService)

        // Step 6. Create the pass expired dialog manager
        val expiryDialogManager = ExpiryDialogManagerImpl(telemetry, userSettings)

        // Step 7. Create the legacy app detector
        val legacyAppDetector = LegacyAppDetectorImpl(activity)

        // Step 8. Create the TempPassManager
        val tempPassManager = StorageTempPassManager(storage)

        // Step 9. Create the pass manager
        val passManager = GooglePlayPassManager(
                activity,
                telemetry,
                manager,
                bannerAdManager,
                removeAdsManager,
                expiryChecker,
                expiryDialogManager,
                legacyAppDetector,
                tempPassManager,
                UI,
                { passViewModel.pass.value = it })

        // Step 10. Return the pass manager
        manager.setListener(passManager)
        return passManager
    }
}
