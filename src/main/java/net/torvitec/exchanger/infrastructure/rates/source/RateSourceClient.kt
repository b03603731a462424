/*
 * Downloads prices from one rate source and converts them to RateSourcePrices, logging and
 * reporting each outcome to telemetry. fetch sets the proxy, sends a GET with the given timeouts
 * and headers, parses the body with the supplied deserializer and passes the model to the
 * marshaller. Any exception on that path, marshaller included, is logged, reported as a failure
 * and rethrown as RatesException.
 */
package net.torvitec.exchanger.infrastructure.rates.source

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import net.torvitec.exchanger.domain.model.rate.RateSourceName
import net.torvitec.exchanger.domain.entity.rate.RateSourcePrices
import net.torvitec.exchanger.infrastructure.rates.proxy.ProxyConfig
import net.torvitec.exchanger.infrastructure.system.service.LogService
import java.net.URI
import java.time.Duration

class RateSourceClient(
        private val socketTimeout: Duration,
        private val readTimeout: Duration,
        private val logService: LogService,
        private val ratesTelemetry: RatesTelemetry) {

    fun <T : Any> fetch(sourceName: RateSourceName,
                  uri: URI,
                  headers: List<Pair<String, Any>>,
                  deserializer: ResponseDeserializable<T>,
                  marshaller: (T) -> RateSourcePrices): RateSourcePrices {
        val rates = try {
            // This changes Fuel's global manager, so it must run before the request and affects
            // other requests too.
            ProxyConfig.configure(uri)
            val fuel = Fuel.get(uri.toString())
                    .timeout(socketTimeout.toMillis().toInt())
                    .timeoutRead(readTimeout.toMillis().toInt())

            headers.forEach { header -> fuel.header(header) }

            // The result's value is the parsed model and the error is set when the request or
            // parsing failed.
            val (model: T?, error) = fuel.responseObject(deserializer).third

            if (error != null) {
                throw error
            }

            // A null model without an error still counts as a failure in the catch below.
            marshaller(model ?: throw NullPointerException())

        } catch (exception: Exception) {
            logService.warn("Fetch rates failure from $sourceName", exception)
            ratesTelemetry.reportFailure(sourceName, exception)
            throw RatesException(exception)
        }

        logService.info("Fetch rates success from $sourceName")
        ratesTelemetry.reportSuccess(sourceName)

        return rates
    }
}
