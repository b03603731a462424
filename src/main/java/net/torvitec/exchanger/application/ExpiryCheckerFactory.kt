/*
 * Creates the NTP-based expiry checker. It pairs the system-default-zone clock with a time service
 * that queries a public NTP pool host within the configured timeout.
 */
package net.torvitec.exchanger.application

import java.time.Clock
import net.torvitec.exchanger.billing.expiry.NtpExpiryChecker
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.time.timezonedb.NtpTimeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val expiryCheckerFactory = { scope: Scope, _: ParametersHolder ->
    NtpExpiryChecker(
        clock = Clock.systemDefaultZone(),
        eventTelemetryService = scope.get(),
        timeService = NtpTimeService("pool.ntp.org", AppConfig.ntpTimeout)
    )
}
