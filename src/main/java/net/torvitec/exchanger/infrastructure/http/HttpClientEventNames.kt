/*
 * Bundles the four analytics event names that HttpClient.get logs for success and for each kind of
 * failure.
 */
package net.torvitec.exchanger.infrastructure.http

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName

data class HttpClientEventNames (
    val success: CustomEventName,
    val failureError: CustomEventName,
    val failureNetwork: CustomEventName,
    val failureResponse: CustomEventName,
)
