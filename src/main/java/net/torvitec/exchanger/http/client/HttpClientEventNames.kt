/*
 * Groups the four telemetry event names an HTTP client reports: one for success and three
 * distinguishing kinds of failure.
 */
package net.torvitec.exchanger.http.client

import net.torvitec.exchanger.system.telemetry.CustomEventName

data class HttpClientEventNames(val success: CustomEventName,
                                val failureError: CustomEventName,
                                val failureNetwork: CustomEventName,
                                val failureResponse: CustomEventName)
