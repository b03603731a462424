/*
 * Interface to the billing flow. Callers register a BillingRepositoryListener, refresh or query
 * purchases, and then consume or acknowledge them. Results come back through that listener or
 * through the response listener passed to each query.
 */
package net.torvitec.exchanger.billing.repository

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import java.time.Instant

interface BillingRepository {
    fun setListener(listener: BillingRepositoryListener)
    fun updatePurchases()
    fun queryProductDetailsAsync(productType: String, productId: String, listener: ProductDetailsResponseListener)
    fun initiatePurchase(activity: Activity, productDetails: ProductDetails)
    fun destroy()
    fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener)
    /**
     * Takes the same token and Instant pair that BillingRepositoryListener.onConsumed delivers.
     */
    fun consumePurchase(token: String, time: Instant)
    fun acknowledgePurchase(purchase: Purchase)
}
