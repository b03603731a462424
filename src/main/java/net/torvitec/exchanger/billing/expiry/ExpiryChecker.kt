/*
 * Defines a suspending check for whether a given instant has already passed.
 */
package net.torvitec.exchanger.billing.expiry

import java.time.Instant

interface ExpiryChecker {

    suspend fun isExpired(instant: Instant): Boolean
}
