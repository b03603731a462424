/*
 * Wraps a Play Billing Library BillingClient so each call reaches the delegate, and its outcome is
 * logged and sent as a telemetry event. Asynchronous calls pass the delegate a wrapping listener
 * that reports the BillingResult and then forwards the same arguments to the caller's listener.
 * Synchronous calls report after the delegate returns. All reporting goes through two private
 * helpers: one picks a success or failure event by response code, and one logs a single fixed
 * event. launchBillingFlow and consumeAsync also build the library's params objects from simpler
 * arguments.
 */
package net.torvitec.exchanger.billing.client

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams

import net.torvitec.exchanger.infrastructure.system.service.LogService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService

class ProxyGooglePlayBillingClient(
        private val logService: LogService,
        private val telemetryService: CustomEventTelemetryService,
        private val delegate: BillingClient
) : GooglePlayBillingClient {

    override fun isReady() = delegate.isReady

    override fun startConnection(listener: BillingClientStateListener) {
        // The wrapper reports first and forwards afterwards, so the event is recorded even if the
        // caller's listener throws.
        val stateListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                reportTelemetryAndLogResponse(
                        "startConnection",
                        billingResult,
                        CustomEventName.BillingStartConnectionSuccess,
                        CustomEventName.BillingStartConnectionFailure
                )
                listener.onBillingSetupFinished(billingResult)
            }

            // A disconnection carries no BillingResult, so it uses the fixed-event overload, which
            // always logs at info level with the word success.
            override fun onBillingServiceDisconnected() {
                reportTelemetryAndLogResponse(
                        scope = "disconnected",
                        eventName = CustomEventName.BillingDisconnected
                )
                listener.onBillingServiceDisconnected()
            }
        }
        // The delegate only ever sees the wrapper; the caller's listener is reached solely through
        // it.
        delegate.startConnection(stateListener)
    }

    override fun endConnection() {
        // Reporting runs after the delegate returns; endConnection yields no result, so a fixed
        // event is logged.
        delegate.endConnection()
        reportTelemetryAndLogResponse(
                scope = "endConnection",
                eventName = CustomEventName.BillingEndConnection
        )
    }

    override fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): BillingResult {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()

        // The flow is launched for exactly one product, wrapped in a single-element list.
        val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()

        val result = delegate.launchBillingFlow(activity, params)
        // The delegate's result is reported and then returned to the caller unchanged.
        reportTelemetryAndLogResponse(
                "launchBillingFlow",
                result,
                CustomEventName.BillingLaunchBillingFlowSuccess,
                CustomEventName.BillingLaunchBillingFlowFailure
        )

        return result
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // Same wrap, report, forward pattern as the other asynchronous methods; the purchase list
        // is passed through untouched.
        val purchasesListener = PurchasesResponseListener { billingResult, purchasesList ->
            reportTelemetryAndLogResponse(
                    "queryPurchasesAsync",
                    billingResult,
                    CustomEventName.BillingQueryPurchasesAsyncSuccess,
                    CustomEventName.BillingQueryPurchasesAsyncFailure
            )
            listener.onQueryPurchasesResponse(billingResult, purchasesList)
        }
        delegate.queryPurchasesAsync(params, purchasesListener)
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Only the response code is inspected for reporting; the product details go to the
        // caller's listener exactly as received.
        val productDetailsListener = ProductDetailsResponseListener { billingResult, productDetails ->
            reportTelemetryAndLogResponse(
                    "queryProductDetailsAsync",
                    billingResult,
                    CustomEventName.BillingQueryProductDetailsAsyncSuccess,
                    CustomEventName.BillingQueryProductDetailsAsyncFailure
            )
            listener.onProductDetailsResponse(billingResult, productDetails)
        }

        delegate.queryProductDetailsAsync(params, productDetailsListener)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val acknowledgeListener = AcknowledgePurchaseResponseListener { billingResult ->
            reportTelemetryAndLogResponse(
                    "acknowledgePurchase",
                    billingResult,
                    CustomEventName.BillingAcknowledgePurchaseSuccess,
                    CustomEventName.BillingAcknowledgePurchaseFailure
            )
            listener.onAcknowledgePurchaseResponse(billingResult)
        }

        delegate.acknowledgePurchase(params, acknowledgeListener)
    }

    override fun consumeAsync(purchaseToken: String, listener: ConsumeResponseListener) {
        // The String parameter is the purchase token the library passes back, and it is forwarded
        // unchanged.
        val consumeListener = ConsumeResponseListener { billingResult, string ->
            reportTelemetryAndLogResponse(
                    "consumeAsync",
                    billingResult,
                    CustomEventName.BillingConsumeAsyncSuccess,
                    CustomEventName.BillingConsumeAsyncFailure
            )
            listener.onConsumeResponse(billingResult, string)
        }

        // ConsumeParams is built here from the raw token, which is why the interface accepts a
        // String instead of params.
        val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
        delegate.consumeAsync(params, consumeListener)
    }

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        // Reports the outcome of the history query, then hands the record list to the caller's
        // listener.
        val historyListener = PurchaseHistoryResponseListener { billingResult, purchaseHistoryRecordList ->
            reportTelemetryAndLogResponse(
                    "queryPurchaseHistoryAsync",
                    billingResult,
                    CustomEventName.BillingQueryPurchaseHistoryAsyncSuccess,
                    CustomEventName.BillingQueryPurchaseHistoryAsyncFailure
            )
            listener.onPurchaseHistoryResponse(billingResult, purchaseHistoryRecordList)
        }
        delegate.queryPurchaseHistoryAsync(params, historyListener)
    }

    /**
     * Used where no BillingResult exists; it cannot tell success from failure, so it always logs
     * at info level.
     */
    private fun reportTelemetryAndLogResponse(scope: String, eventName: CustomEventName) {
        logService.info("$scope success")
        telemetryService.logCustomEvent(eventName)
    }

    private fun reportTelemetryAndLogResponse(
            scope: String,
            result: BillingResult,
            successEvent: CustomEventName,
            failureEvent: CustomEventName
    ) {
        // Only BillingResponseCode.OK counts as success, and every other code takes the error
        // branch. For example, with scope launchBillingFlow and USER_CANCELED (1), this logs
        // "launchBillingFlow failure, responseCode: 1" and records
        // BillingLaunchBillingFlowFailure.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            logService.info("$scope success, responseCode: ${result.responseCode}")
            telemetryService.logCustomEvent(successEvent)
        } else {
            logService.error("$scope failure, responseCode: ${result.responseCode}")
            telemetryService.logCustomEvent(failureEvent)
        }
    }
}
