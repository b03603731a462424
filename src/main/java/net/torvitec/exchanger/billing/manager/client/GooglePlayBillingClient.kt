/*
 * Covers the billing client calls the app uses: connecting, launching a purchase, querying owned
 * purchases and consuming one by token.
 */
package net.torvitec.exchanger.billing.manager.client

import android.app.Activity
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeResponseListener

interface GooglePlayBillingClient {

    fun isReady(): Boolean

    fun startConnection(listener: BillingClientStateListener)

    fun endConnection()

    /**
     * Returns the billing response code.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int

    fun queryPurchases(skuType: String): PurchasesResult

    fun consumeAsync(purchaseToken: String, listener: ConsumeResponseListener)
}
