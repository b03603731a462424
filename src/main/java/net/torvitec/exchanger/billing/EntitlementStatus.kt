/*
 * Represents entitlement as unknown, absent, granted with its purchase time, or failed by error.
 */
package net.torvitec.exchanger.billing

import java.time.Instant

sealed class EntitlementStatus {
    data object Unknown : EntitlementStatus()
    data object None : EntitlementStatus()
    data class Entitled(private val purchasedAt: Instant) : EntitlementStatus()
    data object Error : EntitlementStatus()
}
