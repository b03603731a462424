/*
 * App-side copy of a billing library purchase, with purchaseTime as an Instant.
 */
package net.torvitec.exchanger.billing.manager.client

import org.joda.time.Instant

data class Purchase(
        val sku: String,
        val purchaseTime: Instant,
        val purchaseToken: String,
        val originalJson: String,
        val signature: String)
