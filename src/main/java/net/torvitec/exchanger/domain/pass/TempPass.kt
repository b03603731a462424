package net.torvitec.exchanger.domain.pass

import org.joda.time.Instant

data class TempPass(val purchaseTime: Instant,
                    val expiryTime: Instant) {


    /**
     * This is recomputed on every read, and an expiry exactly at now is not yet expired.
     */
    val isExpired: Boolean
        get() = expiryTime.isBeforeNow
}
