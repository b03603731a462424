/*
 * Callbacks for an updated purchase list and for a consumed purchase token with its purchase time.
 */
package net.torvitec.exchanger.billing.manager

import net.torvitec.exchanger.billing.manager.client.Purchase

import org.joda.time.Instant

interface BillingManagerListener {
    fun onUpdated(purchases: List<Purchase>)
    fun onConsumed(purchaseToken: String, purchaseTime: Instant)
}
