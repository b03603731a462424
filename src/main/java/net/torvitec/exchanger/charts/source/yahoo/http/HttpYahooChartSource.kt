/*
 * Fetches chart points over HTTP by building a chart URL from the quote and range, fetching and
 * parsing it, then pairing the first result's timestamps with its closing prices. Currency quotes
 * are requested as USD pairs, and commodities use the mapped symbols and are inverted. USD yields
 * constant 1.0 values. Any failure while reading the parsed model becomes MalformedDataException.
 */
package net.torvitec.exchanger.charts.source.yahoo.http

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.charts.exception.IllegalRangeException
import net.torvitec.exchanger.charts.exception.MalformedDataException
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.source.yahoo.TimestampValue
import net.torvitec.exchanger.charts.source.yahoo.YahooChartSource
import net.torvitec.exchanger.charts.source.yahoo.http.deserializer.Model
import net.torvitec.exchanger.http.client.HttpClient

class HttpYahooChartSource(private val serverUrl: String,
                           private val httpClient: HttpClient) : YahooChartSource {

    override fun retrieve(quote: Code, range: ChartRange): List<TimestampValue> {
        val requestUrl = createUrl(quote = quote, range = range)
        val deserializer = Deserializer()
        val model = httpClient.get(SourceName, requestUrl, deserializer)
        return toTimestampValues(quote = quote, model = model)
    }

    /**
     * Ranges other than OneDay, OneWeek and OneMonth throw IllegalRangeException. For example,
     * OneWeek with EUR gives serverUrl followed by
     * /v8/finance/chart/USDEUR=X?range=5d&interval=15m.
     */
    private fun createUrl(range: ChartRange, quote: Code): String {
        val period = when (range) {
            ChartRange.OneDay -> "1d"
            ChartRange.OneWeek -> "5d"
            ChartRange.OneMonth -> "1mo"
            else -> throw IllegalRangeException()
        }

        val interval = when (range) {
            ChartRange.OneDay -> "2m"
            ChartRange.OneWeek -> "15m"
            ChartRange.OneMonth -> "1h"
            else -> throw IllegalRangeException()
        }

        // USD against itself has no symbol; EUR is requested instead and its values replaced later
        val currency = if (quote == Code.USD) Code.EUR else quote
        // Commodity codes use their mapped symbol, and every other code becomes USD followed by
        // the code and =X.
        val name = CommoditySymbolMapping[quote] ?: "USD$currency=X"
        return "${serverUrl}/v8/finance/chart/$name?range=$period&interval=$interval"
    }

    private fun toTimestampValues(quote: Code, model: Model): List<TimestampValue> {
        try {
            // Missing timestamps or closes become empty lists and give no points, while an empty
            // result or quote list throws and is wrapped below.
            val timestamps = model.chart.result[0].timestamp ?: emptyList()

            var values = model.chart.result[0].indicators.quote[0].close ?: emptyList()
            // Every entry, null included, becomes 1.0, so USD keeps one point per timestamp.
            if (quote == Code.USD) values = values.map { SymmetricValue }

            val timestampValues = toTimestampValues(timestamps = timestamps, values = values)
            // Commodity symbols are inverted to match the currency quotes
            return if (CommoditySymbolMapping.containsKey(quote)) {
                // Zero closes were already dropped, so no value passed here is zero.
                timestampValues.map { value ->
                    value.copy(value = MoreMath.reciprocal(value.value))
                }
            } else {
                timestampValues
            }
        } catch (ex: Exception) {
            throw MalformedDataException(ex)
        }
    }

    /**
     * Pairs the lists by position, truncating to the shorter one, and drops null or exactly zero
     * closes, so the !! never sees null. For example, timestamps [10, 20, 30] with closes [1.1,
     * null, 0.0] give the single point (10, 1.1).
     */
    private fun toTimestampValues(timestamps: List<Long>,
                                  values: List<Double?>): List<TimestampValue> =
        timestamps
            .zip(values)
            .filter { (_, value) -> value != null && value != Zero }
            .map { (timestamp, value) -> TimestampValue(timestamp = timestamp, value = value!!) }

    companion object {
        private const val SourceName = "yahoo_chart"
        private const val Zero = 0.0
        private const val SymmetricValue = 1.0

        /**
         * Membership in this map also decides whether values are inverted.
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
    }
}
