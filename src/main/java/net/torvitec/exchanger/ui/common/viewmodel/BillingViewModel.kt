/*
 * A ViewModel that ties the billing service's lifetime to its own: it connects on creation and
 * disconnects in onCleared. While alive, it stores every reported one-time purchase as Product
 * records. It also exposes the subset of those purchases that the expiry checker considers
 * expired. UI actions start a purchase or consume an expired one, and each action logs an
 * analytics event.
 */
package net.torvitec.exchanger.ui.common.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.time.Instant
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import net.torvitec.exchanger.application.interactor.user.SaveOneTimeProductsInteractor
import net.torvitec.exchanger.billing.BillingService
import net.torvitec.exchanger.billing.PurchaseExpiryChecker
import net.torvitec.exchanger.domain.model.billing.Product
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

class BillingViewModel(
        private val billingService: BillingService,
        private val saveOneTimeProductsInteractor: SaveOneTimeProductsInteractor,
        private val purchaseExpiryChecker: PurchaseExpiryChecker,
        private val eventAnalyticsService: EventAnalyticsService
) : ViewModel() {

    init {
        // This runs first in init, before the purchases flow is collected.
        billingService.connectAndUpdateProducts()

        // Null emissions are dropped, so nothing is saved until purchases are known. A purchase
        // with several product IDs yields one Product per ID, all sharing its time, e.g. IDs a and
        // b bought at 1000 ms give two Products at that instant.
        billingService.oneTimePurchases
                .filterNotNull()
                .onEach { purchases ->
                    val products = purchases.flatMap { purchase ->
                        purchase.products.map { productId ->
                            Product(productId, Instant.ofEpochMilli(purchase.purchaseTime))
                        }
                    }
                    saveOneTimeProductsInteractor.invoke(products)
                }
                .launchIn(viewModelScope)
    }

    /**
     * This map is a cold intermediate flow, so the filter and the analytics event run separately
     * for each collector and each emission. A null upstream value passes through as null rather
     * than as an empty list.
     */
    val expiredPurchases = billingService.oneTimePurchases.map { purchases ->
        purchases
                ?.filter { purchaseExpiryChecker.isExpired(Instant.ofEpochMilli(it.purchaseTime)) }
                ?.also {
                    if (it.isNotEmpty()) {
                        eventAnalyticsService.logCustomEvent(CustomEventName.BillingPurchaseExpired)
                    }
                }
    }

    override fun onCleared() {
        super.onCleared()

        billingService.disconnect()
    }

    fun onRemoveAdsClicked(activity: Activity) {
        eventAnalyticsService.logCustomEvent(CustomEventName.BillingPurchaseInitiated)


        // The purchase runs in viewModelScope, so clearing the ViewModel cancels it.
        viewModelScope.launch {
            billingService.purchase(activity)
        }
    }

    fun consumeExpiredPurchase(purchase: Purchase) {
        eventAnalyticsService.logCustomEvent(CustomEventName.BillingExpiredPurchaseConsumed)

        viewModelScope.launch {

            val result = billingService.consumePurchase(purchase)
            // Products are refreshed only after a successful consume. On any other response code,
            // the local purchase state stays as it was.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                billingService.updateOneTimeProducts()
            }
        }
    }
}
