/*
 * Fetches chart data over HTTP and turns it into a Series of points. A chart range becomes one
 * query, or two for a year, each with a start, an end and a step size. Each query is turned into a
 * URL, its response rows are filtered into points, and the points of all queries are joined in
 * query order.
 */
package net.torvitec.exchanger.charts.source.coinbase.http

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.exception.IllegalRangeException
import net.torvitec.exchanger.charts.exception.MalformedDataException
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Point
import net.torvitec.exchanger.charts.model.Series
import net.torvitec.exchanger.charts.source.ChartSource
import net.torvitec.exchanger.http.client.HttpClient

import org.joda.time.DateTime
import org.joda.time.Seconds

class HttpCoinbaseChartSource(private val serverUrl: String, private val httpClient: HttpClient)
    : ChartSource {

    companion object {
        private const val Zero = 0.0
        private const val MillisInSecond = 1000
        private const val SourceName = "coinbase_chart"
    }

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        // For OneYear, the points of the older half-year query come first.
        val points = toQueries(range).flatMap { query -> retrieve(pair, query) }
        return Series(pair, points)
    }

    private fun toQueries(range: ChartRange): List<Query> {
        // Now is read once so the start, the split point and the end all refer to the same
        // instant.
        val now = DateTime.now()

        fun toStart(): DateTime {
            return when (range) {
                ChartRange.OneDay -> now.minusDays(1)
                ChartRange.OneWeek -> now.minusDays(7)
                ChartRange.OneMonth -> now.minusMonths(1)
                ChartRange.SixMonth -> now.minusMonths(6)
                ChartRange.OneYear -> now.minusYears(1)
                else -> throw IllegalRangeException()
            }
        }

        fun toGranularity(): Seconds {
            return when (range) {
                ChartRange.OneDay -> Seconds.seconds(5 * 60) // 5 minutes
                ChartRange.OneWeek -> Seconds.seconds(60 * 60) // 1 hour
                ChartRange.OneMonth -> Seconds.seconds(6 * 60 * 60) // 6 hours
                ChartRange.SixMonth, ChartRange.OneYear -> Seconds.seconds(24 * 60 * 60) // 24 hours
                else -> throw IllegalRangeException()
            }
        }

        val start = toStart()
        val granularity = toGranularity()

        // A one year range is retrieved as two half-year queries.
        return when (range) {
            ChartRange.OneDay,
            ChartRange.OneWeek,
            ChartRange.OneMonth,
            ChartRange.SixMonth ->
                listOf(Query(start, now, granularity))
            ChartRange.OneYear -> {
                // The first query runs from start to middle, and the second from middle to now.
                val middle = now.minusDays(183)
                listOf(Query(start, middle, granularity), Query(middle, now, granularity))
            }
            else -> throw IllegalRangeException()
        }
    }

    private fun retrieve(pair: CodePair, query: Query): List<Point> {
        val url = toUrl(pair, query)
        // A new Deserializer is created for each request, and the response is parsed as rows of
        // numbers.
        val response = httpClient.get(SourceName, url, Deserializer())
        return toPoints(query, response)
    }

    private fun toUrl(pair: CodePair, query: Query): String {

        val start = toUtcTimeFormat(query.from)
        val end = toUtcTimeFormat(query.to)

        val product = "${pair.base.name}-${pair.quote.name}"

        return "${serverUrl}/products/${product}/candles?start=${start}&end=${end}&granularity=${query.granularity.seconds}"
    }

    private fun toUtcTimeFormat(date: DateTime): String {
        val tz = TimeZone.getTimeZone("UTC")
        // Seconds are dropped from the format, so 10:15:42 UTC is sent as 10:15Z.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
        formatter.timeZone = tz
        return formatter.format(date.toDate())
    }

    private fun toPoints(query: Query, data: List<List<Double>>): List<Point> {
        val timestampMin = query.from.millis / MillisInSecond
        // The upper bound is one second below the end, so a row stamped exactly at a query's end
        // is left out. A row at the shared middle instant of a year query is therefore kept only
        // by the second query, e.g. end 1700086400000 ms gives a maximum of 1700086399.
        val timestampMax = query.to.millis / MillisInSecond - 1

        // A row with fewer than five values throws an index error, which is rethrown as
        // MalformedDataException. A non-numeric value would also be caught here.
        try {
            return data
                .asSequence()
                .filterNot { point -> point[4] == Zero }
                .map { point -> Point(point[0].toLong(), point[4]) }
                .filter { point -> point.timestamp in timestampMin..timestampMax }
                .toList()
                .asReversed()
        }
        catch (ex: Exception) {
            throw MalformedDataException(ex)
        }
    }

    /**
     * Holds a time window and the candle step size in seconds that is sent as granularity.
     */
    private data class Query(val from: DateTime, val to: DateTime, val granularity: Seconds)
}
