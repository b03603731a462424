/*
 * Fetches rates over HTTP for one provider: rates() sends a GET to the subclass's uri with the
 * given headers and timeouts, parses the body with the subclass's deserializer and passes the
 * model to toRates. Subclasses supply those four members, while this class logs the outcome and
 * reports it to telemetry.
 */
package net.torvitec.exchanger.rates.source

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.rates.proxy.ProxyConfig
import org.joda.time.Duration
import org.slf4j.Logger
import java.net.URI

abstract class AbstractRateSource<T : Any>(private val source: RateSource,
                                           private val headers: List<Pair<String, String>>,
                                           private val socketTimeout: Duration,
                                           private val readTimeout: Duration,
                                           private val telemetry: RatesTelemetry) {

    /**
     * Any exception from proxy setup, the request, parsing or toRates is logged, reported to
     * telemetry with this source and rethrown wrapped in RatesException.
     */
    @Throws(RatesException::class)
    fun rates(): List<Rate> {
        val rates = try {
            ProxyConfig.configure(uri)

            val request = Fuel.get(uri.toString())
                    .timeout(socketTimeout.millis.toInt())
                    .timeoutRead(readTimeout.millis.toInt())
            headers.forEach(request::header)
            val (model, failure) = request.responseObject(deserializer).third
            // third is Fuel's Result. Its error is rethrown here so the catch below handles it,
            // and a null model with no error fails at the !!.
            failure?.apply { throw this }
            toRates(model!!)
        } catch (ex: Exception) {
            log.warn("Fetch rates failure from $source", ex)
            telemetry.reportFailure(source, ex)
            throw RatesException(ex)
        }
        log.info("Fetch rates success from $source")
        telemetry.reportSuccess(source)
        return rates
    }

    protected abstract val deserializer: ResponseDeserializable<T>
    protected abstract val log: Logger
    protected abstract val uri: URI
    protected abstract fun toRates(model: T): List<Rate>
}
