/*
 * Builds the billing stack behind one view model. A purchases-updated proxy comes first because
 * the Play BillingClient builder takes it as its listener. The client is then wrapped in a proxy,
 * which feeds a repository, which feeds the view model. Purchase updates travel back from
 * BillingClient through the proxy listener to the repository and then to the view model, so each
 * back-reference can only be set once its receiver exists.
 */
package net.torvitec.exchanger.application

import com.android.billingclient.api.BillingClient
import java.time.Clock
import net.torvitec.exchanger.activity.viewmodel.BillingViewModel
import net.torvitec.exchanger.billing.client.ProxyGooglePlayBillingClient
import net.torvitec.exchanger.billing.client.ProxyPurchasesUpdatedListener
import net.torvitec.exchanger.billing.repository.GooglePlayBillingRepository
import net.torvitec.exchanger.domain.billing.Products
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This matches Koin's definition signature. The parameters holder is ignored, and every other
 * dependency is resolved by type from the scope.
 */
internal val billingViewModelFactory = { scope: Scope, _: ParametersHolder ->
    val proxyPurchasesListener = ProxyPurchasesUpdatedListener(
        log = AndroidLogService.of(ProxyPurchasesUpdatedListener::class),
        customEventTelemetryService = scope.get()
    )
    val billingClient = BillingClient.newBuilder(scope.androidContext())
        .setListener(proxyPurchasesListener).enablePendingPurchases().build()
    val proxyBillingClient = ProxyGooglePlayBillingClient(
        log = AndroidLogService.of(ProxyGooglePlayBillingClient::class),
        customEventTelemetryService = scope.get(),
        delegate = billingClient
    )
    val billingRepository = GooglePlayBillingRepository(
        log = AndroidLogService.of(GooglePlayBillingRepository::class),
        customEventTelemetryService = scope.get(),
        billingClient = proxyBillingClient,
        googleSecurity = scope.get()
    )
    // Listeners are wired after construction because of the circular dependencies
    proxyPurchasesListener.setListener(billingRepository)

    BillingViewModel(
        clock = Clock.systemDefaultZone(),
        log = AndroidLogService.of(BillingViewModel::class),
        customEventTelemetryService = scope.get(),
        userNotificationService = scope.get(),
        billingRepository = billingRepository,
        expiryChecker = scope.get(),
        legacyAppDetector = scope.get(),
        entitlementDao = scope.get(),
        entitlementSku = Products.removeAdsOneYear
    ).also {
        // also returns the view model unchanged, so Koin receives it only after it is registered
        // as the repository's listener.
        billingRepository.setListener(it)
    }
}
