/*
 * Fetches one Coinbase Pro ticker for the configured code against USD and turns it into a single
 * rate. The class supplies the endpoint, the body parser and the conversion that
 * AbstractRateSource declares. Deserializer produces a Ticker, and toRates turns its bid and ask
 * strings into one Rate.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasepro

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

class CoinbaseProRateSource(serverUrl: String, source: RateSource, connectTimeout: Duration, readTimeout: Duration, telemetry: RatesTelemetry, private val code: Code) : AbstractRateSource<Ticker>(source, emptyList(), connectTimeout, readTimeout, telemetry) {

    override val log: Logger = LoggerFactory.getLogger(CoinbaseProRateSource::class.java)

    /**
     * Concatenated as is, so Code.BTC gives serverUrl + "/products/BTC-USD/ticker", and a trailing
     * slash on serverUrl yields a double slash.
     */
    override val uri = URI.create(serverUrl + "/products/" + code.name + "-USD/ticker")

    override val deserializer = Deserializer()

    override fun toRates(model: Ticker): List<Rate> {
        // Unlike the Poloniex source, there is no fallback to one side: both bid and ask always
        // feed the midpoint.
        val bid = MoreMath.toBigDecimal(model.bid)
        val ask = MoreMath.toBigDecimal(model.ask)

        val value = MoreMath.midpoint(bid, ask)

        // The ticker quotes the code in USD; the stored rate is USD to code
        return listOf(Rate(code, Code.USD, value).toReciprocal())
    }
}
