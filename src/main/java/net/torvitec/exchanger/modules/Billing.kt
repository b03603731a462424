/*
 * Registers a Koin module that wires up billing. Shared singletons cover expiry checking against
 * NTP time, purchase security built from a stored public key, legacy app detection and entitlement
 * storage. A view model factory builds a chain of objects: the Play BillingClient, a proxy client
 * wrapping it, a repository using that proxy, and the BillingViewModel on top. Listeners are
 * connected afterwards in reverse order, so purchase updates pass from the proxy listener to the
 * repository and then to the view model.
 */
package net.torvitec.exchanger.modules

import java.time.Clock

import com.android.billingclient.api.BillingClient

import net.torvitec.exchanger.activity.viewmodel.BillingViewModel
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.Products
import net.torvitec.exchanger.billing.client.ProxyGooglePlayBillingClient
import net.torvitec.exchanger.billing.client.ProxyPurchasesUpdatedListener
import net.torvitec.exchanger.billing.expiry.ExpiryChecker
import net.torvitec.exchanger.billing.expiry.NtpExpiryChecker
import net.torvitec.exchanger.billing.manager.EntitlementDao
import net.torvitec.exchanger.billing.manager.StorageEntitlementDao
import net.torvitec.exchanger.billing.manager.security.GooglePlaySecurity
import net.torvitec.exchanger.billing.manager.security.Security
import net.torvitec.exchanger.billing.repository.GooglePlayBillingRepository
import net.torvitec.exchanger.config.LegacyAppDetector
import net.torvitec.exchanger.config.LegacyAppDetectorImpl
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.infrastructure.time.timezonedb.NtpTimeService

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object Billing {

    /**
     * With createdAtStart = false, each single here is built lazily the first time it is
     * requested.
     */
    val billing = module(createdAtStart = false) {
        single<ExpiryChecker> {
            val ntpTimeout = AppConfig.ntpTimeout
            // The checker receives both the system clock and an NTP time source that uses the
            // configured timeout.
            val timeService = NtpTimeService("pool.ntp.org", ntpTimeout)
            val clock = Clock.systemDefaultZone()
            val telemetryService = get<CustomEventTelemetryService>()
            NtpExpiryChecker(
                clock = clock,
                telemetryService = telemetryService,
                timeService = timeService
            )
        }

        single<Security> {
            // The public key is stored as parts of its reversed text
            val encodedPublicKey = AppConfig.playStorePublicKey
                .joinToString(separator = "")
                .reversed()

            GooglePlaySecurity(
                log = AndroidLogService.of(GooglePlaySecurity::class),
                encodedPublicKey = encodedPublicKey,
            )
        }

        single<LegacyAppDetector> {
            LegacyAppDetectorImpl(
                androidContext()
            )
        }

        single<EntitlementDao> {
            StorageEntitlementDao(
                preferencesRepository = get()
            )
        }

        // Every BillingViewModel instance gets its own listener, BillingClient, proxy and
        // repository, since none of these are singletons.
        viewModel<BillingViewModel> {
            // The listener must exist before the BillingClient builder, which needs it in
            // setListener, but its target repository does not exist yet.
            val purchasesUpdatedListener = ProxyPurchasesUpdatedListener(
                log = AndroidLogService.of(ProxyPurchasesUpdatedListener::class),
                telemetryService = get(),
            )

            val billingClient = BillingClient.newBuilder(androidContext())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()

            val googlePlayBillingClient = ProxyGooglePlayBillingClient(
                log = AndroidLogService.of(ProxyGooglePlayBillingClient::class),
                telemetryService = get(),
                delegate = billingClient
            )

            val googlePlayBillingRepository = GooglePlayBillingRepository(
                log = AndroidLogService.of(GooglePlayBillingRepository::class),
                telemetryService = get(),
                billingClient = googlePlayBillingClient,
                security = get()
            )

            // This closes the loop; without it, purchase updates reaching the proxy listener would
            // have no repository to forward to.
            purchasesUpdatedListener.setListener(googlePlayBillingRepository)

            BillingViewModel(
                clock = Clock.systemDefaultZone(),
                log = AndroidLogService.of(BillingViewModel::class),
                telemetryService = get(),
                notifyUserInteractor = get(),
                billingRepository = googlePlayBillingRepository,
                expiryChecker = get(),
                legacyAppDetector = get(),
                entitlementDao = get(),
                removeAdsProduct = Products.removeAdsOneYear
            ).also { viewModel ->
                googlePlayBillingRepository.setListener(viewModel)
            }
        }
    }
}
