/*
 * Logs named custom events, either bare or with string-keyed parameter pairs.
 */
package net.torvitec.exchanger.system.telemetry

interface CustomEventTelemetry {
    fun logCustomEvent(name: CustomEventName)
    fun logCustomEventWithParameters(name: CustomEventName, vararg parameters: Pair<String, Any>)
}
