/*
 * Expiry is the purchase time plus the RemoveAdsOneYear duration in milliseconds; isExpired stays
 * false while now equals expiry.
 */
package net.torvitec.exchanger.domain

import net.torvitec.exchanger.domain.billing.Products

data class PremiumPass(val purchased: Long) {

    val expiry = purchased + Products.RemoveAdsOneYear.duration.toMillis()

    fun isExpired(now: Long): Boolean = expiry < now

}
