/*
 * Fetches chart data for one code from an HTTP chart endpoint and turns the response into a list
 * of timestamped values. retrieve builds the request URL from the range and code. It then makes a
 * GET request through the HttpClient, sending a User-Agent header and the telemetry event names.
 * Finally it reads the timestamps and closing prices from the first result. USD and commodity
 * codes have their values rewritten after parsing. Any exception while reading the model is
 * rethrown as MalformedDataException.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.http

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.infrastructure.charts.exception.IllegalRangeException
import net.torvitec.exchanger.infrastructure.charts.exception.MalformedDataException
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.TimestampValue
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.YahooChartSource
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.deserializer.Model
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames
import net.torvitec.exchanger.util.MoreMath

class HttpYahooChartSource(private val userAgent: String,
                           private val serverUrl: String,
                           private val httpClient: HttpClient) : YahooChartSource {

    override fun retrieve(quote: Code, range: ChartRange): List<TimestampValue> {
        val url = createUrl(range, quote)
        val deserializer = Deserializer()
        // The !! turns a null result from the client into a NullPointerException. That happens
        // before the try block in toTimestampValues, so it is not wrapped as
        // MalformedDataException.
        val model = httpClient.get(EventNames, url, deserializer, listOf("User-Agent" to userAgent))!!
        return toTimestampValues(quote, model)
    }

    private fun createUrl(range: ChartRange, code: Code): String {
        // An unsupported range throws IllegalRangeException before any request is made. For
        // example, OneWeek yields range=5d&interval=15m in the query.
        val rangeValue = when (range) {
            ChartRange.OneDay -> "1d"
            ChartRange.OneWeek -> "5d"
            ChartRange.OneMonth -> "1mo"
            else -> throw IllegalRangeException()
        }

        val intervalValue = when (range) {
            ChartRange.OneDay -> "2m"
            ChartRange.OneWeek -> "15m"
            ChartRange.OneMonth -> "1h"
            else -> throw IllegalRangeException()
        }

        // Use EUR as a stand-in symbol for USD; its values are replaced later
        val quote = when (code) {
            Code.USD -> Code.EUR
            else -> code
        }

        // Use commodity futures symbols for commodities
        val symbol = CommoditySymbolMapping[code] ?: "USD${quote}=X"

        return "$serverUrl/v8/finance/chart/$symbol?range=$rangeValue&interval=$intervalValue"
    }

    private fun toTimestampValues(code: Code, model: Model): List<TimestampValue> {
        return try {
            // A missing timestamp list or close list becomes empty and gives an empty result. An
            // empty result or quote array, however, throws IndexOutOfBoundsException, which the
            // catch block rewraps.
            val timestamps = model.chart.result[0].timestamp ?: emptyList()
            val values = model.chart.result[0].indicators.quote[0].close ?: emptyList()
            val normalized = when (code) {
                // Every USD close becomes 1.0, including null ones, so no USD point is dropped by
                // the null and zero filter below.
                Code.USD -> values.map { SymmetricValue }
                else -> values
            }
            val data = toTimestampValues(timestamps, normalized)
            // The inversion runs after filtering, so a zero price never reaches
            // MoreMath.reciprocal.
            val normalized2 = when (code) {
                in CommoditySymbolMapping.keys -> data.map { it.copy(value = MoreMath.reciprocal(it.value)) } // Commodity futures are priced in USD, so we need to invert
                else -> data
            }
            normalized2
        } catch (ex: Exception) {
            throw MalformedDataException(ex)
        }
    }

    // Drops points whose value is missing or zero
    private fun toTimestampValues(timestamps: List<Long>, values: List<Double?>) =
        timestamps.zip(values).mapNotNull {
            // zip stops at the shorter list, so extra timestamps or extra values are discarded
            // without an error.
            val value = it.second
            if (value != null && value != Zero) TimestampValue(it.first, value) else null
        }

    companion object {
        private const val SymmetricValue = 1.0
        private const val Zero = 0.0

        private val EventNames = HttpClientEventNames(
                success = CustomEventName.ChartApiYahooSuccess,
                failureError = CustomEventName.ChartApiYahooFailureError,
                failureNetwork = CustomEventName.ChartApiYahooFailureNetwork,
                failureResponse = CustomEventName.ChartApiYahooFailureResponse
        )

        /**
         * createUrl uses these keys to pick a fixed request symbol, and toTimestampValues uses the
         * same keys to decide whether to invert values. Adding a code here changes both behaviours
         * at once.
         */
        private val CommoditySymbolMapping: Map<Code, String> = mapOf(
            Code.XAU to "GC=F",
            Code.XAG to "SI=F",
            Code.XCP to "HG=F",
            Code.XPT to "PL=F",
            Code.XPD to "PA=F",
            Code.XBZ to "BZ=F",
            Code.XCL to "CL=F",
        )
    }
}
