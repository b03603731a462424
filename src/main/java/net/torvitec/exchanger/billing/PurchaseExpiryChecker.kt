/*
 * Runs a two-stage test on each call: the injected clock must put now past the expiry before the
 * remote time service is asked at all, so a pass that is still valid never costs a network call.
 */
package net.torvitec.exchanger.billing

import java.time.Clock
import java.time.Instant
import java.time.temporal.TemporalAmount

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.torvitec.exchanger.infrastructure.time.timezonedb.TimeService

/**
 * Decides whether a purchase has run past its validity. The device clock alone can be set
 * forward, so an expiry it reports must be confirmed by server time before it counts.
 */
class PurchaseExpiryChecker(
    private val clock: Clock,
    private val timeService: TimeService,
    private val expiry: TemporalAmount,
    private val onError: (Throwable) -> Unit
) {

    /**
     * The purchase expires at purchaseTime plus expiry, added in the clock's zone. A Period adds
     * calendar time there, as the Settings screen does for its "valid until" date (one year keeps
     * the day of the month, and a leap-day purchase ends on 28 February); a Duration adds exact
     * time. A server failure is passed to onError and counts as not expired.
     */
    suspend fun isExpired(purchaseTime: Instant): Boolean {
        // For example, a one-day Duration and a purchase at instant T give T plus 24 hours; a
        // device clock reading exactly that time is not after it, so the pass still holds.
        val expiryTime = purchaseTime.atZone(clock.zone).plus(expiry).toInstant()

        if (isExpiredByDeviceTime(expiryTime).not())
            return false

        return try {
            isExpiredByServerTime(expiryTime)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            false
        }
    }

    private fun isExpiredByDeviceTime(expiryTime: Instant) =
        clock.instant().isAfter(expiryTime)

    /**
     * The time services block on the network, so they run on the IO dispatcher.
     */
    private suspend fun isExpiredByServerTime(expiryTime: Instant) =
        withContext(Dispatchers.IO) { timeService.serverTime() }.isAfter(expiryTime)
}
