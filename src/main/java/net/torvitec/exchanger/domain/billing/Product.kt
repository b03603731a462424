/*
 * Bundles a purchasable item's SKU, in-app billing request code and duration.
 */
package net.torvitec.exchanger.domain.billing

import java.time.Duration

data class Product(val sku: String, val iabRequestCode: Int, val duration: Duration)
