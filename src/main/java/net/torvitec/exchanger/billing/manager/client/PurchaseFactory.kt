/*
 * Converts a billing library purchase into the app's Purchase record.
 */
package net.torvitec.exchanger.billing.manager.client

interface PurchaseFactory {
    fun fromPurchase(purchase: com.android.billingclient.api.Purchase): Purchase
}
