/*
 * Records named custom events, either alone or with key-value parameters of any type.
 */
package net.torvitec.exchanger.application.service

interface CustomEventTelemetryService {
    fun logCustomEvent(name: CustomEventName)
    fun logCustomEventWithParameters(name: CustomEventName, vararg parameters: Pair<String, *>)
}
