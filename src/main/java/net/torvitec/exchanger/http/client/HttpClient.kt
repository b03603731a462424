/*
 * Performs a GET through Fuel and returns the deserialized body, logging one telemetry event per
 * call named after the endpoint. Connectivity is checked first; then the proxy and, when
 * legacyTlsFix is set, the socket factory are written into the shared FuelManager instance, so
 * these settings reach every Fuel request in the process, not just this client's. Failures surface
 * as InternetConnectionUnavailable or InvalidHttpResponse.
 */
package net.torvitec.exchanger.http.client

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable

import java.net.ProxySelector
import java.net.URI

import net.torvitec.exchanger.http.client.exception.InternetConnectionUnavailable
import net.torvitec.exchanger.http.client.exception.InvalidHttpResponse
import net.torvitec.exchanger.system.connectivity.InternetConnectivity
import net.torvitec.exchanger.system.telemetry.EventTelemetry

import org.joda.time.Duration

class HttpClient(

        private val internetConnectivity: InternetConnectivity,

        private val eventTelemetry: EventTelemetry,

        private val customHeaders: List<Pair<String, String>>,

        private val connectTimeout: Duration,

        private val readTimeout: Duration,

        private val legacyTlsFix: Boolean) {

    fun <T : Any> get(endpointName: String, url: String, deserializer: ResponseDeserializable<out T>): T {
        // For endpointName "rates", every event of this call is logged as "rates_http_request".
        val eventName = "${endpointName}_http_request"

        if (internetConnectivity.isAvailable() == false) {
            eventTelemetry.logEvent(eventName, "connectivity" to "false")
            throw InternetConnectionUnavailable()
        }

        val uri = URI.create(url)
        configureProxy(uri)
        updateSocketFactory()

        val request = Fuel.get(uri.toString())
        val (_, response, result) = request
                .header(*customHeaders.toTypedArray())
                .timeout(connectTimeout.millis.toInt())
                .timeoutRead(readTimeout.millis.toInt())
                .responseObject(deserializer)

        // Fuel's result carries either a value or an error; when error is null the value is
        // present, which the final non-null assertion depends on.
        val (object_, error) = result

        if (error != null) {
            reportError(response, error, eventName)
            throw InvalidHttpResponse(error)
        }

        eventTelemetry.logEvent(eventName, "connectivity" to "true", "status" to response.statusCode.toString())
        return object_!!
    }

    private fun reportError(response: Response, error: FuelError, eventName: String) {
        // A status of zero or less is treated as no HTTP response, so the status is left out of
        // the event.
        val params = if (response.statusCode > 0) {
            listOf("connectivity" to "true",
                    "exception" to error.exception.javaClass.simpleName,
                    "status" to response.statusCode.toString())
        } else {
            listOf("connectivity" to "true", "exception" to error.exception.javaClass.simpleName)
        }

        eventTelemetry.logEvent(eventName, *params.toTypedArray())
    }

    private fun configureProxy(uri: URI) {
        // Takes the first proxy the system selector offers for this URI, or null when it offers
        // none.
        val proxy = ProxySelector.getDefault()
                .select(uri)
                .firstOrNull()

        val manager = FuelManager.instance
        manager.proxy = proxy
    }

    private fun updateSocketFactory() {
        if (legacyTlsFix) {
            val manager = FuelManager.instance
            // Installs the factory once; later calls keep the existing instance.
            if (manager.socketFactory is LegacySSLSocketFactory == false) {
                manager.socketFactory = LegacySSLSocketFactory()
            }
        }
    }
}
