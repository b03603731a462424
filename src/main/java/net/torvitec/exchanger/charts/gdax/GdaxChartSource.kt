/*
 * Serves chart series from a candle HTTP API for a fixed set of listed pairs, accepting each pair
 * in either orientation. A retrieval derives a candle width and time window from the range and
 * requests the pair in its listed orientation. Returned rows become millisecond points, with
 * reciprocal closes when the reversed pair was asked for. Each request also resets Fuel's shared
 * proxy.
 */
package net.torvitec.exchanger.charts.gdax

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager

import java.net.ProxySelector
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.charts.ChartSource
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Point
import net.torvitec.exchanger.charts.model.Series

class GdaxChartSource(private val serverUrl: String,
                      private val socketTimeout: Int,
                      private val readTimeout: Int) : ChartSource {

    /**
     * Currencies chartable on their own; a pair still needs an entry in pairs.
     */
    private val codes = setOf(Code.USD, Code.EUR, Code.GBP, Code.BTC, Code.ETH, Code.LTC)
    private val pairs = setOf(
            CodePair(Code.LTC,  Code.EUR),
            CodePair(Code.LTC,  Code.BTC),
            CodePair(Code.BTC,  Code.GBP),
            CodePair(Code.BTC,  Code.EUR),
            CodePair(Code.ETH,  Code.EUR),
            CodePair(Code.ETH,  Code.BTC),
            CodePair(Code.LTC,  Code.USD),
            CodePair(Code.BTC,  Code.USD),
            CodePair(Code.ETH,  Code.USD))
    /**
     * Every range except FiveYear is reported available, though retrieve still maps FiveYear if
     * called with it.
     */
    private val ranges = ChartRange.values().toSet() - ChartRange.FiveYear

    override fun isAvailable(code: Code): Boolean = code in codes

    /**
     * Either orientation counts, so EUR/BTC is available because BTC/EUR is listed.
     */
    override fun isAvailable(pair: CodePair): Boolean =
            pair in pairs || pair.inverse in pairs

    override fun isAvailableForRange(pair: CodePair, range: ChartRange): Boolean {
        return (pair in pairs || pair.inverse in pairs) && range in ranges
    }

    /**
     * Always OneWeek, whatever the pair.
     */
    override fun findFallbackRange(pair: CodePair): ChartRange {
        return ChartRange.OneWeek
    }

    override fun retrieve(pair: CodePair, range: ChartRange, snapshot: RatesSnapshot): Series {
        // Candle width in seconds; e.g. 300 over one day gives 288 candles, and 1800 over the
        // seven-day OneWeek window gives 336.
        val granularity = when (range) {
            ChartRange.OneDay -> 300
            ChartRange.OneWeek -> 1800
            ChartRange.OneMonth -> 21600
            ChartRange.SixMonth -> 86400
            ChartRange.OneYear -> 172800
            // Weekly candles; Maximum's window gives about 271 of them.
            ChartRange.FiveYear -> 604800
            ChartRange.Maximum -> 604800
        }

        val end = System.currentTimeMillis()
        // Each product ends in a Long literal; the Int partial products before it, at most
        // 157680000 for FiveYear, stay below the Int limit.
        val begin = when (range) {
            ChartRange.OneDay -> end - (24 * 60 * 60 * 1000L)
            // OneWeek fetches a seven-day window.
            ChartRange.OneWeek -> end - (7 * 24 * 60 * 60 * 1000L)
            ChartRange.OneMonth -> end - (31 * 24 * 60 * 60 * 1000L)
            ChartRange.SixMonth -> end - (183 * 24 * 60 * 60 * 1000L)
            ChartRange.OneYear -> end - (365 * 24 * 60 * 60 * 1000L)
            ChartRange.FiveYear -> end - (5 * 365 * 24 * 60 * 60 * 1000L)
            // A fixed span longer than the 1825-day FiveYear window.
            ChartRange.Maximum -> end - 164250000000L
        }

        return retrieveSeries(pair, Date(begin), Date(end), granularity)
    }

    private fun retrieveSeries(pair: CodePair, start: Date, end: Date, granularity: Int): Series {
        // Requests use the listed orientation; the points below undo the swap with reciprocals.
        val normalized = if (pair in pairs) pair else pair.inverse
        val startFormat = toUtcTimeFormat(start)
        val endFormat = toUtcTimeFormat(end)

        try {
            val uri = URI.create("$serverUrl/products/${normalized.base.name}-${normalized.quote.name}/candles?start=$startFormat&end=$endFormat&granularity=$granularity")
            // Sets the proxy on Fuel's shared FuelManager instance, so it also applies to later
            // Fuel requests.
            configureProxy(uri)

            val (_, _, response) = Fuel.get(uri.toString())
                    .timeout(socketTimeout)
                    .timeoutRead(readTimeout)
                    .responseObject(Deserializer())
            val (result, error) = response

            // A request error is rethrown, and a missing result without an error becomes a
            // NullPointerException; the catch below wraps both.
            val list: List<List<Double>> = error?.let { throw it }
                ?: result
                ?: throw NullPointerException()

            // candle time is in seconds; inverted pairs use the reciprocal of the listed close
            val points = if (pair in pairs) {
                list.map { value -> Point(value[0].toLong() * 1000, value[4]) }
            } else {
                list.map { value -> Point(value[0].toLong() * 1000, MoreMath.reciprocal(value[4])) }
            }

            // Reverses the response order, so rows returned newest first come out oldest first.
            return Series(pair, points.reversed())

        } catch (exception: Exception) {
            throw GdaxChartDataSourceException(exception)
        }
    }

    private fun configureProxy(uri: URI) {
        // Takes the first proxy offered for this URI; an empty list yields null, which clears any
        // earlier proxy.
        val proxy = ProxySelector.getDefault().select(uri).firstOrNull()
        FuelManager.instance.proxy = proxy
    }

    private fun toUtcTimeFormat(date: Date): String {
        val tz = TimeZone.getTimeZone("UTC")
        // Minute precision with a literal Z, which matches only because the zone is set to UTC;
        // 12:34:56 UTC formats as 12:34.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
        df.timeZone = tz
        return df.format(date)
    }
}
