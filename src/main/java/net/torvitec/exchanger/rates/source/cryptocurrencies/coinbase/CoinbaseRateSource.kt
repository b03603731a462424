/*
 * Fetches one coin's USD spot price and turns it into a single rate. Each instance serves the one
 * code and RateSource passed in, so this class covers several coins. It sends a fixed API version
 * header and hands timeouts and telemetry to the base class.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbase

import java.net.URI

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.rates.source.AbstractRateSource
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesTelemetry

import org.joda.time.Duration
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CoinbaseRateSource(serverUrl: String,
                         source: RateSource,
                         connectTimeout: Duration,
                         readTimeout: Duration,
                         telemetry: RatesTelemetry,
                         private val code: Code)
    : AbstractRateSource<Model>(
        source = source,
        headers = listOf("CB-VERSION" to "2015-04-08"),
        socketTimeout = connectTimeout,
        readTimeout = readTimeout,
        telemetry = telemetry
) {

    override val log: Logger = LoggerFactory.getLogger(CoinbaseRateSource::class.java)

    /**
     * For code BTC this is "$serverUrl/v2/prices/BTC-USD/spot".
     */
    override val uri: URI = URI.create("$serverUrl/v2/prices/${code.name}-USD/spot")

    override val deserializer = Deserializer()

    /**
     * Builds a coin-to-USD rate from the amount, then toReciprocal flips it, so the list always
     * has exactly one element.
     */
    override fun toRates(model: Model): List<Rate> =
            listOf(Rate(code, Code.USD, MoreMath.toBigDecimal(model.data.amount)).toReciprocal())

}
