/*
 * Fetches USD quotes for MXV and VES from a quote endpoint under serverUrl and turns them into
 * Rate objects. The URI requests every Index key, Deserializer parses the body, and toRates maps
 * results back through Index.
 */
package net.torvitec.exchanger.rates.source.miscellaneous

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

class YahooMiscellaneousRateSource(serverUrl: String, socketTimeout: Duration, readTimeout: Duration, telemetry: RatesTelemetry)
    : AbstractRateSource<Model>(RateSource.YahooMiscellaneous, emptyList(), socketTimeout, readTimeout, telemetry),
    MiscellaneousRateSource {

    override val log: Logger = LoggerFactory.getLogger(YahooMiscellaneousRateSource::class.java)

    /**
     * With the current Index this appends symbols=USDMXV=X,USDVES=X, in insertion order.
     */
    override val uri = URI.create(serverUrl + "/v7/finance/quote?symbols=" + Index.keys.joinToString(","))

    override val deserializer = Deserializer()

    /**
     * Drops results whose symbol is missing from Index or whose price fails to parse, then sorts
     * by code name, so MXV precedes VES.
     */
    override fun toRates(model: Model) =
        model.quoteResponse.result.map {
            val quote = Index[it.symbol]
            val value = MoreMath.parseNumber(it.regularMarketPrice)
            if (quote != null && value != null)
                Rate(Code.USD, quote, value)
            else
                null
        }.filterNotNull().sortedBy { it.quote.name }

    companion object {

        /**
         * Keys are the requested symbols; values are the codes their rates quote.
         */
        private val Index = mapOf(
            "USDMXV=X" to Code.MXV,
            "USDVES=X" to Code.VES
        )
    }
}
