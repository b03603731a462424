/*
 * Holds a pass window; isExpired stays false when expiry equals the clock's instant exactly.
 */
package net.torvitec.exchanger.domain.entitlement

import java.time.Clock
import java.time.Instant

data class TempPass(val purchaseTime: Instant, val expiryTime: Instant) {
    fun isExpired(clock: Clock) = expiryTime.isBefore(clock.instant())
}
