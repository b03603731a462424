/*
 * Holds purchase and expiry instants; a pass is expired only when the clock is strictly past
 * expiryTime.
 */
package net.torvitec.domain.entity.billing.entitlement

import java.time.Clock
import java.time.Instant

data class TempPass(val purchaseTime: Instant,
                    val expiryTime: Instant) {

    fun isExpired(clock: Clock) = expiryTime.isBefore(clock.instant())
}
