/*
 * Provides USD rates for seven commodities from a quote web service: the base class fetches uri,
 * Deserializer parses the JSON into CommodityData, and toRates turns each quote into a Rate
 * through Index. Quotes with an unknown symbol or a price that will not parse are dropped instead
 * of failing the whole fetch.
 */
package net.torvitec.exchanger.rates.source.commodities.cnbc

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.rates.source.AbstractRateSource
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesTelemetry
import net.torvitec.exchanger.rates.source.commodities.CommoditiesRateSource
import org.joda.time.Duration
import org.slf4j.LoggerFactory
import java.net.URI

class CnbcCommoditiesRateSource(serverUrl: String,
                                connectTimeout: Duration,
                                readTimeout: Duration,
                                telemetry: RatesTelemetry)
    : CommoditiesRateSource,
        AbstractRateSource<CommodityData>(
                source = RateSource.CnbcCommodities,
                headers = emptyList(),
                socketTimeout = connectTimeout,
                readTimeout = readTimeout,
                telemetry = telemetry
        ) {
    override val log = LoggerFactory.getLogger(CnbcCommoditiesRateSource::class.java)

    /**
     * Only the requested symbols that are keys of Index produce rates.
     */
    override val uri = URI.create("$serverUrl/quote-html-webservice/quote.htm?output=json&symbols=%40SI.1%7C%40GC.1%7C%40LCO.1%7C%40CL.1%7C%40HG.1%7C%40PA.1%7C%40PL.1")

    override val deserializer = Deserializer()

    override fun toRates(model: CommodityData): List<Rate> {
        val blank: Rate? = null

        return model.QuickQuoteResult.QuickQuote.map {
            val code = Index[it.symbol]
            val price = MoreMath.parseNumber(it.last)

            // For example, a quote with symbol "@GC.1" gives Rate(USD, XAU, MoreMath.reciprocal of
            // its parsed last price), while symbol "@XX.1" gives blank and is filtered out.
            if (code != null && price != null) Rate(Code.USD, code, MoreMath.reciprocal(price)) else blank
        }.filterNotNull()
    }

    companion object {
        /**
         * Covers the same seven codes as CommoditiesRateSource.Codes.
         */
        private val Index = mapOf(
                "@SI.1" to Code.XAG,
                "@GC.1" to Code.XAU,
                "@LCO.1" to Code.XBZ,
                "@HG.1" to Code.XCP,
                "@CL.1" to Code.XCL,
                "@PL.1" to Code.XPT,
                "@PA.1" to Code.XPD
        )
    }
}
