package net.torvitec.exchanger.telemetry

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService

/**
 * Adds screen-view logging to the inherited custom event logging.
 */
interface TelemetryService : CustomEventTelemetryService {

    /** Logs that a view of the specified screen is being shown. */
    fun logScreenView(screenName: String)
}
