/*
 * Fetches one code's chart over HTTP from a Yahoo chart endpoint and turns it into a timestamped
 * series. retrieve builds the URL from the range and code, then sends a GET with the configured
 * User-Agent through HttpClient. It hands the deserialized Model to toTimestampValues, which pairs
 * timestamps with close prices, drops gaps and zeros, and rewrites the values for USD and for
 * commodities. A model whose parsing fails surfaces as MalformedDataException.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.http

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.chart.exception.IllegalRangeException
import net.torvitec.exchanger.infrastructure.chart.exception.MalformedDataException
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.TimestampValue
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.YahooChartSource
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer.Deserializer
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer.Model
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.util.math.MoreMath

internal class HttpYahooChartSource(private val userAgent: String,
                                    private val serverUrl: String,
                                    private val httpClient: HttpClient) : YahooChartSource {

    override fun retrieve(code: Code, range: ChartRange): List<TimestampValue> {
        val url = createUrl(range, code)

        val deserializer = Deserializer()
        val headers = listOf(
            "User-Agent" to userAgent
        )

        // A null from the client ends the call with a NullPointerException from the non-null
        // assertion.
        val model = httpClient.get(EventNames, url, deserializer, headers)!!
        return toTimestampValues(code, model)
    }

    /**
     * Example: ONE_DAY for GBP yields serverUrl/v8/finance/chart/USDGBP=X?range=1d&interval=2m.
     * ONE_WEEK requests 5d at 15m, and ONE_MONTH requests 1mo at 1h.
     */
    private fun createUrl(range: ChartRange, code: Code): String {
        val urlRange = when (range) {
            ChartRange.ONE_DAY -> "1d"
            ChartRange.ONE_WEEK -> "5d"
            ChartRange.ONE_MONTH -> "1mo"
            else -> throw IllegalRangeException()
        }

        val interval = when (range) {
            ChartRange.ONE_DAY -> "2m"
            ChartRange.ONE_WEEK -> "15m"
            ChartRange.ONE_MONTH -> "1h"
        }

        // There is no USDUSD symbol, so USD fetches EUR's series only for its timestamps, and its
        // values are later replaced by 1.0.
        val symbol1 = if (code == Code.USD) Code.EUR else code

        // Commodities use their futures symbol from the mapping; every other code becomes the
        // USD<code>=X pair.
        val symbol2 = CommoditySymbolMapping.getOrElse(code) { "USD${symbol1}=X" }

        println("$serverUrl/v8/finance/chart/${symbol2}?range=$urlRange&interval=${interval}")

        return "$serverUrl/v8/finance/chart/${symbol2}?range=$urlRange&interval=${interval}"
    }

    private fun toTimestampValues(code: Code, model: Model): List<TimestampValue> {
        // Any failure while reaching into the model, such as an empty result list, is rethrown as
        // MalformedDataException.
        val timestamps = try {
            model.chart.result[0].timestamp
        } catch (ex: Exception) {
            throw MalformedDataException(ex)
        }

        val result = try {
            // A missing close list becomes empty, which yields an empty series rather than an
            // error.
            val values = model.chart.result[0].indicators.quote[0].close?.map {
                when (code) {
                    Code.USD -> SYMMETRIC_VALUE
                    else -> it
                }
            }.orEmpty()

            val result = toTimestampValues(timestamps.orEmpty(), values)

            // Commodity values are inverted so that they share the per-USD orientation of the
            // currency series.
            if (!CommoditySymbolMapping.contains(code)) {
                result
            } else {
                result.map {
                    it.copy(value = MoreMath.reciprocal(it.value))
                }
            }
        } catch (ex: Exception) {
            throw MalformedDataException(ex)
        }

        return result
    }

    /**
     * zip stops at the shorter list. Null and exact-zero closes are dropped, so later reciprocals
     * and the pair division never divide by zero.
     */
    private fun toTimestampValues(timestamps: List<Long>, values: List<Double?>): List<TimestampValue> {
        val data = timestamps.zip(values)
        return data
            .filter { it.second != null && it.second != ZERO }
            .map { TimestampValue(timestamp = it.first, value = it.second!!) }
    }

    companion object {
        private const val ZERO = 0.0
        /**
         * Value given to every USD sample, since one USD per USD is 1.
         */
        private const val SYMMETRIC_VALUE = 1.0

        /**
         * Codes listed here are fetched by their futures symbol and inverted after parsing.
         */
        private val CommoditySymbolMapping = mapOf(
            Code.XAG to "SI=F",
            Code.XAU to "GC=F",
            Code.XBZ to "BZ=F",
            Code.XCL to "CL=F",
            Code.XCP to "HG=F",
            Code.XPD to "PA=F",
            Code.XPT to "PL=F",
        )

        /**
         * Telemetry event names that HttpClient reports for success and for each kind of failure
         * of a Yahoo chart call.
         */
        private val EventNames = HttpClientEventNames(
            success = CustomEventName.ChartApiYahooSuccess,
            failureError = CustomEventName.ChartApiYahooFailureError,
            failureNetwork = CustomEventName.ChartApiYahooFailureNetwork,
            failureResponse = CustomEventName.ChartApiYahooFailureResponse
        )
    }
}
