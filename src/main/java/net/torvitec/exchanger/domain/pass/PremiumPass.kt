/*
 * Only purchaseTime takes part in equals. expiryTime is computed once at construction by adding
 * the product's duration in milliseconds.
 */
package net.torvitec.exchanger.domain.pass

import net.torvitec.exchanger.domain.billing.Products
import org.joda.time.Instant

/**
 * The bought one-year pass; it runs for the product's duration from the purchase time.
 */
data class PremiumPass(val purchaseTime: Instant) : Pass {
    override val expiryTime: Instant = purchaseTime.plus(Products.RemoveAdsOneYear.duration.toMillis())
}
