/*
 * Contract for a billing backend: registering a listener, querying purchases, launching a purchase
 * flow, consuming a purchase by token with its purchase time, and shutting down.
 */
package net.torvitec.exchanger.billing.manager

import org.joda.time.Instant

interface BillingManager {
    fun setListener(listener: BillingManagerListener)
    fun updatePurchases()
    fun initiatePurchase(skuId: String, billingType: String)
    fun consumePurchase(purchaseToken: String, purchaseTime: Instant)
    fun destroy()
}
