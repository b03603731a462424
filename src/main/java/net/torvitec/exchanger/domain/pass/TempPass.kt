/*
 * Pass holding purchase and expiry instants; expiry is rechecked against the clock on every read.
 */
package net.torvitec.exchanger.domain.pass

import org.joda.time.Instant

data class TempPass(val purchaseTime: Instant,
                    override val expiryTime: Instant) : Pass {


    val isExpired: Boolean
        get() = expiryTime.isBeforeNow
}
