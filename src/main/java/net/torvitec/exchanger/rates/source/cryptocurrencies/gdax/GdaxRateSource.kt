/*
 * Fetches one cryptocurrency's USD ticker and turns it into a single rate. The abstract base gets
 * the source, timeouts, telemetry and an empty list, while this class supplies the uri,
 * deserializer and log it overrides. toRates then receives the parsed Ticker and returns the rate.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.gdax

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

class GdaxRateSource(serverUrl: String,
                     source: RateSource,
                     connectTimeout: Duration,
                     readTimeout: Duration,
                     telemetry: RatesTelemetry,
                     private val code: Code) :
        AbstractRateSource<Ticker>(source,
                listOf(),
                connectTimeout,
                readTimeout,
                telemetry) {

    override val log: Logger = LoggerFactory.getLogger(GdaxRateSource::class.java)

    /**
     * The path joins the code's enum name with USD, so a code named ETH requests
     * products/ETH-USD/ticker.
     */
    override val uri: URI = URI.create("$serverUrl/products/${code.name}-USD/ticker")

    override val deserializer: Deserializer = Deserializer()

    override fun toRates(model: Ticker): List<Rate> {
        val bid = MoreMath.toBigDecimal(model.bid)
        val ask = MoreMath.toBigDecimal(model.ask)

        // Spot is taken from MoreMath.midpoint of the bid and ask decimals.
        val spot = MoreMath.midpoint(bid, ask)
        // The rate is built from code to USD, and only its toReciprocal form is returned.
        return listOf(Rate(code, Code.USD, spot).toReciprocal())
    }
}
