/*
 * Decides whether an instant has passed, and trusts the device clock only when it says the instant
 * has not passed. When the device clock says expired, isExpired confirms this against TimeService
 * server time and logs a telemetry event for the outcome. Any exception from that server check
 * counts as not expired and logs an error event instead.
 */
package net.torvitec.exchanger.billing.expiry

import java.time.Clock
import java.time.Instant

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.infrastructure.time.timezonedb.TimeService
import net.torvitec.exchanger.util.misc.CoroutinesSugar

class NtpExpiryChecker(private val clock: Clock,
                       private val eventTelemetryService: CustomEventTelemetryService,
                       private val timeService: TimeService) : ExpiryChecker {

    override suspend fun isExpired(instant: Instant): Boolean {
        // isAfter is strict, so an instant equal to now is not expired, and no telemetry is logged
        // on this path.
        if (isExpiredByDeviceTime(instant).not())
            return false

        try {
            val result = isExpiredByServerTime(instant)
            if (result)
                eventTelemetryService.logCustomEvent(CustomEventName.NtpExpiryCheckExpired)
            else
                eventTelemetryService.logCustomEvent(CustomEventName.NtpExpiryCheckNotExpired)
            return result
        } catch (e: Exception) {
            /* Server check failed; logged below and treated as not expired */
        }

        eventTelemetryService.logCustomEvent(CustomEventName.NtpExpiryCheckError)
        return false
    }

    private fun isExpiredByDeviceTime(instant: Instant) =
            clock.instant().isAfter(instant)

    private suspend fun isExpiredByServerTime(instant: Instant) =
            CoroutinesSugar.bgWithContext { timeService.serverTime() }.isAfter(instant)
}
