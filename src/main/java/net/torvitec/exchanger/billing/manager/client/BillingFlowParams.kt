/*
 * Holds the product id and product type that start a billing flow.
 */
package net.torvitec.exchanger.billing.manager.client

data class BillingFlowParams(val sku: String, val skuType: String)
