/*
 * Fetches commodity futures quotes in one request and turns each into a rate between USD and a
 * commodity code. The base class receives the source, timeouts and telemetry, while this class
 * supplies the URI, the Gson deserializer and the mapping from Model to rates. Index drives both
 * the query and the codes.
 */
package net.torvitec.exchanger.rates.source.commodities.yahoo

import java.net.URI

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.rates.source.AbstractRateSource
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesTelemetry
import net.torvitec.exchanger.rates.source.commodities.CommoditiesRateSource

import org.joda.time.Duration
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class YahooCommoditiesRateSource(serverUrl: String, connectTimeout: Duration, readTimeout: Duration, telemetry: RatesTelemetry)
    : AbstractRateSource<Model>(
        source = RateSource.YahooCommodities,
        headers = emptyList(),
        socketTimeout = connectTimeout,
        readTimeout = readTimeout,
        telemetry = telemetry
), CommoditiesRateSource {

    override val log: Logger = LoggerFactory.getLogger(YahooCommoditiesRateSource::class.java)

    override val uri: URI = URI.create("$serverUrl/v7/finance/quote?symbols=${Index.keys.joinToString(",")}")

    override val deserializer = Deserializer()

    /**
     * Output is sorted by quote code name, so the order of the response does not matter.
     */
    override fun toRates(model: Model): List<Rate> =
            model.quoteResponse.result
                    .map { result ->
                        val code = Index[result.symbol]
                        // An unknown symbol, a null price or a null parse yields null below, and
                        // filterNotNull drops it, so there can be fewer rates than quotes.
                        val number = result.regularMarketPrice?.let { MoreMath.parseNumber(it) }

                        if (code != null && number != null) Rate(Code.USD, code, MoreMath.reciprocal(number)) else null
                    }
                    .filterNotNull()
                    .sortedBy { it.quote.name }

    companion object {
        private val Index = mapOf(
                "SI=F" to Code.XAG,
                "GC=F" to Code.XAU,
                "BZ=F" to Code.XBZ,
                "CL=F" to Code.XCL,
                "HG=F" to Code.XCP,
                "PA=F" to Code.XPD,
                "PL=F" to Code.XPT
        )
    }
}
