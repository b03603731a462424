/*
 * Performs HTTP GET requests with Fuel and deserializes each response body into the caller's type.
 * It checks connectivity before sending anything, and it logs one telemetry event per attempt,
 * whether the attempt succeeds, fails or is skipped. Before each request it writes the proxy and,
 * when enabled, the socket factory onto the process-wide FuelManager instance. Those settings are
 * therefore shared by every Fuel caller and are reapplied on every call.
 */
package net.torvitec.exchanger.charts.client

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import net.torvitec.exchanger.charts.exception.InternetConnectivityException
import net.torvitec.exchanger.http.client.LegacySSLSocketFactory
import net.torvitec.exchanger.system.connectivity.InternetConnectivity
import net.torvitec.exchanger.system.telemetry.EventTelemetry
import org.joda.time.Duration
import java.net.ProxySelector
import java.net.URI

class HttpClient(private val internetConnectivity: InternetConnectivity,
                 private val eventTelemetry: EventTelemetry,
                 private val customHeaders: List<Pair<String, String>>,
                 private val connectTimeout: Duration,
                 private val readTimeout: Duration,
                 private val legacyTlsFix: Boolean) {

    /**
     * Returns the deserialized body or throws. The event name comes from the endpoint, so "yahoo"
     * logs "yahoo_http_request".
     */
    fun <T : Any> get(endpointName: String, url: String, deserializer: ResponseDeserializable<T>): T {
        val eventName = "${endpointName}_http_request"

        // When offline, no request is sent: the event records connectivity as false and the call
        // throws.
        if (!internetConnectivity.isAvailable()) {
            eventTelemetry.logEvent(eventName,
                "connectivity" to "false",
            )

            throw InternetConnectivityException()
        }

        val uri = URI.create(url)
        // Both steps must run before Fuel.get, because they change the global FuelManager the
        // request reads. The proxy is recomputed for each URI.
        configureProxy(uri)
        updateSocketFactory()

        // Custom headers are spread as varargs, and the timeouts are passed as milliseconds
        // converted to Int.
        val (_, response, result) = Fuel.get(uri.toString())
            .header(*customHeaders.toTypedArray())
            .timeout(connectTimeout.millis.toInt())
            .timeoutRead(readTimeout.millis.toInt())
            .responseObject(deserializer)

        val (data, error) = result
        // The failure is logged before it is rethrown, so the caller still sees the original
        // FuelError.
        if (error != null) {
            reportError(response, error, eventName)

            throw error
        }

        eventTelemetry.logEvent(eventName,
            "connectivity" to "true",
            "status" to response.statusCode.toString(),
        )

        // Reached only when the result carries no error.
        return data!!
    }

    private fun configureProxy(uri: URI) {
        // Takes the first proxy the default selector offers for this URI, or null if the list is
        // empty.
        val proxy = ProxySelector.getDefault().select(uri).firstOrNull()
        FuelManager.instance.proxy = proxy
    }

    private fun updateSocketFactory() {
        // Installs the legacy factory only if it is not already in place, so repeated calls keep
        // the existing instance.
        if (legacyTlsFix && FuelManager.instance.socketFactory !is LegacySSLSocketFactory) {
            FuelManager.instance.socketFactory = LegacySSLSocketFactory()
        }
    }

    private fun reportError(response: Response, error: FuelError, eventName: String) {
        // Status is logged only when it is above zero; otherwise only the exception class name is
        // recorded. Connectivity is "true" because the pre-check passed.
        val parameters = if (response.statusCode > 0) {
            listOf("connectivity" to "true",
                "exception" to error.exception::class.java.simpleName,
                "status" to response.statusCode.toString(),
            )
        } else {
            listOf("connectivity" to "true",
                "exception" to error.exception::class.java.simpleName,
            )
        }

        eventTelemetry.logEvent(eventName, *parameters.toTypedArray())
    }

}
