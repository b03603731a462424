/*
 * Fetches a price series for a code pair over a chart range from a candles endpoint. retrieve
 * splits the range into one or two time windows with a fixed granularity and requests each window
 * through HttpClient. It then turns every response into points kept within that window's bounds
 * and ordered oldest first. All windows derive from one UTC instant, so adjoining windows meet
 * exactly. An empty body or a failed conversion becomes MalformedDataException, and any range
 * outside the five handled ones becomes IllegalRangeException.
 */
package net.torvitec.exchanger.infrastructure.chart.source.coinbase.http

import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chart.Point
import net.torvitec.exchanger.domain.model.chart.Series
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.ChartSource
import net.torvitec.exchanger.infrastructure.chart.exception.IllegalRangeException
import net.torvitec.exchanger.infrastructure.chart.exception.MalformedDataException
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName

class HttpCoinbaseChartSource(private val serverUrl: String, private val httpClient: HttpClient) : ChartSource {

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        // Points from each query are concatenated in query order, so ONE_YEAR puts the older
        // window first.
        val points = toQueries(range).flatMap { query ->
            retrieve(pair, query)
        }
        // The list is empty when every row was filtered out; the pair is kept as requested.
        return Series(pair, points)
    }

    private fun toQueries(range: ChartRange): List<Query> {
        // Read once per retrieve, so the start, the ONE_YEAR split point and the end all derive
        // from the same instant.
        val to = ZonedDateTime.now(ZoneId.of("UTC"))
        val from = toStart(range, to)

        // Worked counts: ONE_DAY at 300 s asks for 288 candles, ONE_WEEK at 3600 s for 168,
        // ONE_MONTH at 21600 s for about 120 to 124, and SIX_MONTH at one day for about 182.
        val granularity = toGranularity(range)

        return when (range) {
            ChartRange.ONE_DAY, ChartRange.ONE_WEEK, ChartRange.ONE_MONTH, ChartRange.SIX_MONTH ->
                listOf(Query(from, to, granularity))

            ChartRange.ONE_YEAR -> {
                // A year is fetched as two windows at daily granularity: about 182 days before
                // this boundary and 183 days after it.
                val last183Days = to.minusDays(183)
                listOf(
                    Query(from, last183Days, granularity),
                    Query(last183Days, to, granularity)
                )
            }

            else -> throw IllegalRangeException()
        }
    }

    private fun toGranularity(range: ChartRange): Duration {
        return when (range) {
            ChartRange.ONE_DAY -> Duration.ofSeconds(300)
            ChartRange.ONE_WEEK -> Duration.ofSeconds(3600)
            ChartRange.ONE_MONTH -> Duration.ofSeconds(21600)
            ChartRange.SIX_MONTH -> Duration.ofSeconds(86400)
            ChartRange.ONE_YEAR -> Duration.ofSeconds(86400)
            else -> throw IllegalRangeException()
        }
    }

    /**
     * minusMonths clamps to the month's last day, so one month before a 31st lands on the 30th or
     * on the end of February.
     */
    private fun toStart(range: ChartRange, to: ZonedDateTime): ZonedDateTime {
        return when (range) {
            ChartRange.ONE_DAY -> to.minusDays(1)
            ChartRange.ONE_WEEK -> to.minusDays(7)
            ChartRange.ONE_MONTH -> to.minusMonths(1)
            ChartRange.SIX_MONTH -> to.minusMonths(6)
            ChartRange.ONE_YEAR -> to.minusYears(1)
            else -> throw IllegalRangeException()
        }
    }

    /**
     * One HTTP request per window, each with a fresh Deserializer.
     */
    private fun retrieve(pair: CodePair, query: Query): List<Point> {
        val url = toUrl(pair, query)

        val deserializer = Deserializer()

        // A body that deserializes to nothing counts as malformed, like a row that cannot be read.
        val model = httpClient.get(EventNames, url, deserializer)
            ?: throw MalformedDataException(NullPointerException("Empty candles"))
        return toPoints(query, model)
    }

    private fun toUrl(pair: CodePair, query: Query): String {
        // Seconds are dropped from both bounds. The literal Z is accurate because both times are
        // in UTC.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'")
        // The pattern drops seconds, so the requested start can sit up to 59 seconds before
        // query.from. toPoints filters on the exact bounds, so rows before the true start are
        // discarded.
        val from = formatter.format(query.from)
        val to = formatter.format(query.to)

        // Granularity is sent in whole seconds, for example 300 for ONE_DAY.
        return "$serverUrl/products/${pair.base.name}-${pair.quote.name}/candles?start=$from&end=$to&granularity=${query.granularity.seconds}"
    }

    /**
     * Each candle row is [time, low, high, open, close, volume]; index 0 becomes the timestamp in
     * seconds and index 4 (close) the point's value.
     */
    private fun toPoints(query: Query, model: Model): List<Point> {
        // Example for ONE_DAY: fromSeconds is to minus 86400 and untilSeconds is to minus 1, so a
        // row is kept when its time lies within that 86400-second span.
        val fromSeconds = query.from.toEpochSecond()
        // The upper bound is exclusive, so for ONE_YEAR a row stamped exactly at last183Days is
        // kept only by the second query.
        val untilSeconds = query.to.toEpochSecond() - 1

        // Rows whose close is exactly 0.0 are dropped before mapping, and the window filter runs
        // on the converted timestamp. asReversed gives a reversed view of the filtered list rather
        // than a copy.
        try {
            // The response lists the newest candle first, so the rows are reversed into time
            // order.
            return model
                .asSequence()
                .filterNot { it[4] == Zero }
                .map { Point(it[0].toLong(), it[4]) }
                .filter { fromSeconds <= it.timestamp && it.timestamp <= untilSeconds }
                .toList()
                .asReversed()
        } catch (cause: Exception) {
            // A row with fewer than five values throws here. Any failure in the conversion
            // surfaces as MalformedDataException.
            throw MalformedDataException(cause)
        }
    }

    companion object {
        private const val Zero = 0.0

        /**
         * Passed with every request, so HttpClient reports each outcome under this source's own
         * event names.
         */
        private val EventNames = HttpClientEventNames(
            success = CustomEventName.ChartApiCoinbaseSuccess,
            failureError = CustomEventName.ChartApiCoinbaseFailureError,
            failureNetwork = CustomEventName.ChartApiCoinbaseFailureNetwork,
            failureResponse = CustomEventName.ChartApiCoinbaseFailureResponse
        )
    }

    /**
     * ONE_YEAR makes two of these that share a boundary instant; a single window covers the other
     * ranges.
     */
    private data class Query(val from: ZonedDateTime, val to: ZonedDateTime, val granularity: Duration)
}
