/*
 * Entitlement is Unknown, Standard or Premium; only Premium carries data, the instant it was
 * created.
 */
package net.torvitec.exchanger.domain.model.billing

import java.time.Instant

sealed class UserEntitlement {
    data object Unknown : UserEntitlement()
    data object Standard : UserEntitlement()
    data class Premium(val createdAt: Instant) : UserEntitlement()
}
