/*
 * Declares the billing operations the app uses, mirroring Google Play Billing Library calls so
 * callers can depend on this interface instead of BillingClient. Most methods are asynchronous,
 * take the library's own params and listener types, and deliver their outcome through the
 * listener. Two methods take simpler arguments than the library calls they mirror.
 */
package net.torvitec.exchanger.billing.client

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams

interface GooglePlayBillingClient {

    fun isReady(): Boolean

    fun startConnection(listener: BillingClientStateListener)

    fun endConnection()

    /**
     * Takes one ProductDetails instead of BillingFlowParams, so the implementation must build the
     * flow params. The launch result is returned synchronously.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): BillingResult

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener)

    /**
     * Takes the purchase token as a plain String rather than ConsumeParams.
     */
    fun consumeAsync(purchaseToken: String, listener: ConsumeResponseListener)

    fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener)
}
