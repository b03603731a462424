/*
 * Fetches rates from the server's /v2/exchange-rates endpoint through AbstractRateSource, sending
 * a CB-VERSION header, and converts the deserialized Model into Rate objects. Only a USD-based
 * response is accepted, and each of five crypto codes becomes a rate from USD to that code. A code
 * missing from the response is dropped rather than failing the whole batch.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasefx

import java.net.URI

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.rates.source.AbstractRateSource
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesException
import net.torvitec.exchanger.rates.source.RatesTelemetry

import org.joda.time.Duration
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CoinbaseFxRateSource(serverUrl: String, source: RateSource, connectTimeout: Duration, readTimeout: Duration, telemetry: RatesTelemetry) : AbstractRateSource<Model>(source, listOf("CB-VERSION" to "2020-08-02"), connectTimeout, readTimeout, telemetry) {

    companion object {
        /**
         * Lists the same five codes that toRates reads from the response.
         */
        val Codes = listOf(
                Code.BCH, Code.BTC, Code.ETC, Code.ETH, Code.LTC)
    }

    override val log: Logger = LoggerFactory.getLogger(CoinbaseFxRateSource::class.java)

    override val uri = URI.create("$serverUrl/v2/exchange-rates")

    override val deserializer = Deserializer()

    /**
     * Yields null when the response has no value for the code, so listOfNotNull in toRates skips
     * it; a null BCH, for example, leaves four rates.
     */
    private fun toRate(code: Code, value: String?) = value?.let { Rate(Code.USD, code, MoreMath.toBigDecimal(it)) }

    override fun toRates(model: Model): List<Rate> {
        // Every Rate is built with USD as its base, so a response quoted in any other currency
        // would give wrong rates and is rejected.
        if (model.data.currency != "USD") {
            throw RatesException("Unsupported base currency")
        }

        val rates = model.data.rates
        return listOfNotNull(
                toRate(Code.BCH, rates.BCH),
                toRate(Code.BTC, rates.BTC),
                toRate(Code.ETC, rates.ETC),
                toRate(Code.ETH, rates.ETH),
                toRate(Code.LTC, rates.LTC))
    }
}
