/*
 * Fetches price history for a currency pair over a chart range from the candles endpoint under
 * serverUrl, and builds a Series from it. A range is mapped to a start time and a candle width,
 * then to one or two UTC time windows that end now. Each window becomes a URL, is fetched through
 * the injected HttpClient with Deserializer, and its rows are turned into points. Points from all
 * windows are joined in window order.
 */
package net.torvitec.exchanger.infrastructure.charts.source.coinbase.http

import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.ChartRange.OneDay
import net.torvitec.exchanger.domain.charts.ChartRange.OneMonth
import net.torvitec.exchanger.domain.charts.ChartRange.OneWeek
import net.torvitec.exchanger.domain.charts.ChartRange.OneYear
import net.torvitec.exchanger.domain.charts.ChartRange.SixMonth
import net.torvitec.exchanger.domain.charts.Point
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.exception.IllegalRangeException
import net.torvitec.exchanger.infrastructure.charts.exception.MalformedDataException
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames

class HttpCoinbaseChartSource(private val serverUrl: String, private val httpClient: HttpClient) : ChartSource {

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        val points = toQueries(range).flatMap { query ->
            retrieve(pair, query)
        }
        return Series(pair, points)
    }

    /**
     * Now is read once, so the start, the end and any split point all come from the same instant.
     */
    private fun toQueries(range: ChartRange): List<Query> {
        val to = ZonedDateTime.now(ZoneId.of("UTC"))
        val from = toStart(range, to)

        val granularity = toGranularity(range)

        return when (range) {
            OneDay, OneWeek, OneMonth, SixMonth -> listOf(Query(from, to, granularity))

            // A year is split at 183 days before now into two back-to-back windows. Each window
            // holds about 183 daily candles. The shared boundary second is not counted twice,
            // because toPoints drops a point stamped at a window's end.
            OneYear -> {
                val last183Days = to.minusDays(183)
                arrayOf(
                        Query(from, last183Days, granularity),
                        Query(last183Days, to, granularity)
                ).toList()
            }

            else -> throw IllegalRangeException()
        }
    }

    /**
     * Candle width per range. For example, OneDay at 300 seconds gives 288 candles, and OneWeek at
     * 3600 seconds gives 168.
     */
    private fun toGranularity(range: ChartRange): Duration {
        return when (range) {
            OneDay -> Duration.ofSeconds(300)
            OneWeek -> Duration.ofSeconds(3600)
            OneMonth -> Duration.ofSeconds(21600)
            SixMonth -> Duration.ofSeconds(86400)
            OneYear -> Duration.ofSeconds(86400)
            else -> throw IllegalRangeException()
        }
    }

    private fun toStart(range: ChartRange, to: ZonedDateTime): ZonedDateTime {
        return when (range) {
            OneDay -> to.minusDays(1)
            OneWeek -> to.minusDays(7)
            OneMonth -> to.minusMonths(1)
            SixMonth -> to.minusMonths(6)
            OneYear -> to.minusYears(1)
            else -> throw IllegalRangeException()
        }
    }

    /**
     * A fresh Deserializer is built for each request. EventNames supplies the success and failure
     * event names the client reports.
     */
    private fun retrieve(pair: CodePair, query: Query): List<Point> {
        val url = toUrl(pair, query)

        return httpClient.get(EventNames, url, Deserializer())!!.let { points ->
            toPoints(query, points)
        }
    }

    private fun toUrl(pair: CodePair, query: Query): String {
        // Times are cut to whole minutes and end in a literal Z, which matches only because the
        // query times are in UTC.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'")
        val from = formatter.format(query.from)
        val to = formatter.format(query.to)

        return "$serverUrl/products/${pair.base.name}-${pair.quote.name}/candles?start=$from&end=$to&granularity=${query.granularity.seconds}"
    }

    private fun toPoints(query: Query, points: List<List<Double>>): List<Point> {
        val fromSeconds = query.from.toEpochSecond()
        // The end is exclusive: if query.to is epoch 1000, timestamps up to 999 are kept.
        val untilSeconds = query.to.toEpochSecond() - 1

        try {
            return points
                    .asSequence()
                    .mapNotNull {
                        // Rows whose fifth value is exactly 0.0 are skipped. A row with fewer than
                        // five values throws here and is rethrown as MalformedDataException.
                        if (it[4] == Zero) null else it
                    }
                    .map {
                        // The first value, truncated to a long, becomes the timestamp, and the
                        // fifth value becomes the point's value.
                        Point(it[0].toLong(), it[4])
                    }
                    .filter {
                        fromSeconds <= it.timestamp && it.timestamp <= untilSeconds
                    }
                    .toList()
                    .asReversed()
        }
        catch (cause: Exception) {
            throw MalformedDataException(cause)
        }
    }

    companion object {
        private const val Zero = 0.0

        private val EventNames = HttpClientEventNames(
                success = CustomEventName.ChartApiCoinbaseSuccess,
                failureError = CustomEventName.ChartApiCoinbaseFailureError,
                failureNetwork = CustomEventName.ChartApiCoinbaseFailureNetwork,
                failureResponse = CustomEventName.ChartApiCoinbaseFailureResponse
        )
    }

    /**
     * One request window, holding UTC bounds and the candle width sent as whole seconds.
     */
    private data class Query(val from: ZonedDateTime, val to: ZonedDateTime, val granularity: Duration)
}
