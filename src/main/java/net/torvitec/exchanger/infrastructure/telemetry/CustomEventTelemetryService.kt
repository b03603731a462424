/*
 * Declares how to log named custom events, either plain or with extra key-value pairs.
 */
package net.torvitec.exchanger.infrastructure.telemetry

interface CustomEventTelemetryService {
    fun logCustomEvent(eventName: CustomEventName)
    fun logCustomEventWithParameters(eventName: CustomEventName, vararg parameters: Pair<*, *>)
}
