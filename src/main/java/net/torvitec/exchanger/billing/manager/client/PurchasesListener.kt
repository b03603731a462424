/*
 * Receives the purchases converted after a successful purchase update.
 */
package net.torvitec.exchanger.billing.manager.client

interface PurchasesListener {
    fun onPurchases(updates: List<Purchase>)
}
