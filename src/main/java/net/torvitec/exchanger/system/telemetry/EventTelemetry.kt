/*
 * Declares the single logging entry point: an event name plus any number of key-value parameters.
 */
package net.torvitec.exchanger.system.telemetry

interface EventTelemetry {
    fun logEvent(name: String, vararg parameters: Pair<String, Any>)
}
