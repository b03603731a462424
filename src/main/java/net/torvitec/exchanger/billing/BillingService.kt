/*
 * Wraps a Google Play BillingClient for a single one-time product: it connects, launches the
 * purchase flow, acknowledges and consumes purchases, and publishes verified owned purchases
 * through a StateFlow. connectAndUpdateProducts must run first. On a successful connection it
 * queries owned purchases, and that callback filters them through purchaseVerifier into
 * _oneTimePurchases. purchase only reports whether the flow launched; the outcome arrives later in
 * onPurchasesUpdated, which logs analytics, acknowledges matching purchases and queries again.
 * Library callbacks are turned into suspend functions with suspendCancellableCoroutine.
 */
package net.torvitec.exchanger.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

class BillingService(
    context: Context,
    private val purchaseVerifier: PurchaseVerifier,
    private val eventAnalyticsService: EventAnalyticsService
) : PurchasesUpdatedListener {
    companion object {
        const val LOG_TAG = "BillingService"
        const val PRODUCT_ID_ANNUAL_REMOVE_ADS = "premium.pass.one.year"
    }

    /**
     * Built once in init with this object as the purchases listener, so every purchase flow
     * outcome is delivered to onPurchasesUpdated.
     */
    private val billingClient: BillingClient

    /**
     * Stays null until the first successful purchase query, so collectors can tell "not yet known"
     * from an empty list. After that it holds only purchases that passed purchaseVerifier.
     */
    private val _oneTimePurchases = MutableStateFlow<List<Purchase>?>(null)

    val oneTimePurchases: StateFlow<List<Purchase>?> = _oneTimePurchases.asStateFlow()

    init {
        val builder = BillingClient.newBuilder(context)
        // Register our purchases update listener.
        builder.setListener(this)
        // Pending purchases are enabled for one-time products, so onPurchasesUpdated may receive
        // purchases that are not yet completed.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingClient = builder.build()
    }

    /**
     * Connect to the billing client service and query for existing one-time purchases.
     */
    fun connectAndUpdateProducts() {
        // The connection is asynchronous, and purchases can only be queried once this listener
        // reports OK.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i(LOG_TAG, "Billing connect success")

                    // Fetch any existing purchases (which will update _oneTimePurchases on completion).
                    updateOneTimeProducts()
                } else {
                    Log.w(LOG_TAG, "Billing connect failed: ${billingResult.debugMessage}")
                }
            }

            // The disconnect is only logged and no reconnect is attempted here, so isReady stays
            // false until connectAndUpdateProducts is called again.
            override fun onBillingServiceDisconnected() {
                Log.w(LOG_TAG, "Billing disconnected")
            }
        })
    }

    /**
     * Disconnects from the billing client service.
     */
    fun disconnect() {
        billingClient.endConnection()
    }

    /**
     * Launches the billing flow to purchase the remove ads product.
     * If the billing client is disconnected before the flow is launched, an error is returned immediately.
     *
     * @param activity The current activity.
     * @return The result of launching the billing flow.
     */
    suspend fun purchase(activity: Activity): BillingResult {
        // This check runs before suspending, so a disconnected client returns a built
        // SERVICE_DISCONNECTED result at once instead of waiting on a callback.
        if (!billingClient.isReady) {
            Log.w(LOG_TAG, "BillingClient not ready, cannot launch purchase flow")
            return serviceDisconnectedResult("BillingClient not ready")
        }

        // Each branch of the query callback resumes the continuation exactly once, so the caller
        // gets either the launch result or the query result.
        return suspendCancellableCoroutine { continuation ->
            val productIdAnnualRemoveAds = QueryProductDetailsParams.Product.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .setProductId(PRODUCT_ID_ANNUAL_REMOVE_ADS)
                .build()

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(productIdAnnualRemoveAds))
                .build()
            billingClient.queryProductDetailsAsync(params) { billingResult, queryProductDetailsResult ->
                val list = queryProductDetailsResult.productDetailsList
                // An OK response with an empty list falls to the else branch and returns that OK
                // result. This happens, for example, when the store does not know the product ID.
                // Callers therefore cannot take OK as proof that the flow launched.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {

                    // Readiness is checked again because the connection can drop while the product
                    // query is in flight.
                    if (!billingClient.isReady) {
                        Log.w(LOG_TAG, "BillingClient disconnected before launching billing flow")
                        continuation.resume(serviceDisconnectedResult("BillingClient disconnected before launch"))
                        return@queryProductDetailsAsync
                    }

                    // Only one product was requested, so the first entry is the annual product.
                    val productDetails = list.first()
                    val flowParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()

                    val purchaseParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(flowParams))
                        .build()

                    // This result only says whether the purchase UI launched; the purchase itself
                    // is reported later to onPurchasesUpdated.
                    val result = billingClient.launchBillingFlow(activity, purchaseParams)
                    continuation.resume(result)
                } else {
                    Log.w(LOG_TAG, "Failed to query product details: ${billingResult.debugMessage}")
                    continuation.resume(billingResult)
                }
            }
        }
    }

    /**
     * Queries one-time purchases and publishes the verified ones.
     */
    fun updateOneTimeProducts() {
        // INAPP limits the query to one-time products, the same type that purchase requests.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
        // The results go to onQueryPurchasesResponse, which replaces the published list.
        billingClient.queryPurchasesAsync(params.build(), ::onQueryPurchasesResponse)
    }


    /**
     * Consumes a purchase token so the item is available for repurchase.
     */
    suspend fun consumePurchase(purchase: Purchase): BillingResult {
        // Resumes with the consume result whether or not it succeeded; a failure is only logged
        // here.
        return suspendCancellableCoroutine { continuation ->
            val purchaseToken = purchase.purchaseToken

            val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            billingClient.consumeAsync(params) { billingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i(LOG_TAG, "Purchase consumed")
                } else {
                    Log.w(LOG_TAG, "Failed to consume purchase: ${billingResult.debugMessage}")
                }
                continuation.resume(billingResult)
            }
        }
    }

    /**
     * Listener for purchase updates.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Any other response code, such as a user cancellation, counts as a failure, and so does
        // OK with a null list. A failure is logged to analytics with its code.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            eventAnalyticsService.logCustomEvent(CustomEventName.BillingPurchaseSuccess)

            // Only purchases that contain the annual product ID are acknowledged; any other
            // products in the same update are ignored.
            val oneTimePurchases = purchases
                .filter { purchase -> purchase.products.contains(PRODUCT_ID_ANNUAL_REMOVE_ADS) }

            oneTimePurchases.forEach {
                acknowledgePurchase(it)
            }

            // Queries again so that the published list, which is filtered by purchaseVerifier,
            // picks up the new purchase.
            updateOneTimeProducts()
        } else {
            eventAnalyticsService.logCustomEventWithParameters(
                CustomEventName.BillingPurchaseFailed,
                Pair("code", result.responseCode.toString())
            )
            Log.w(LOG_TAG, "Purchase update failed: ${result.debugMessage}")
        }
    }

    private fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // On success the whole list is replaced, so an empty result clears earlier purchases.
            // On failure the previous value is kept, which may still be null.
            _oneTimePurchases.value = purchases
                .filter { purchase -> purchaseVerifier.verifyPurchase(purchase) }
        } else {
            Log.w(LOG_TAG, "Failed to query purchases: ${result.debugMessage}")
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Purchases that are already acknowledged are skipped, so repeated updates send no
        // duplicate acknowledgements.
        if (!purchase.isAcknowledged) {
            val purchaseToken = purchase.purchaseToken

            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()

            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    // A failed acknowledgement is only logged; no retry is made.
                    Log.w(LOG_TAG, "Failed to acknowledge purchase: ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Builds a local result so callers can handle a missing connection like any other library
     * response code.
     */
    private fun serviceDisconnectedResult(message: String): BillingResult {
        return BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            .setDebugMessage(message)
            .build()
    }
}
