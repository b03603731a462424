/*
 * Pairs a query's billing response code with its converted purchases.
 */
package net.torvitec.exchanger.billing.manager.client

data class PurchasesResult(val responseCode: Int, val purchases: List<Purchase>)
