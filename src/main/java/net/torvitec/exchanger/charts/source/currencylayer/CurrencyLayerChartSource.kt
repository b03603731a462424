/*
 * Builds chart series of exchange rates for a currency pair from datestamped daily values. Ranges
 * up to one year use only the online values, cut to the range window. Five-year and maximum ranges
 * thin the online values to weekly or monthly, then put offline points before them, keeping only
 * offline points older than the first online point. Each point carries Unix seconds. The one-day
 * range is rejected with IllegalRangeException.
 */
package net.torvitec.exchanger.charts.source.currencylayer

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.exception.IllegalRangeException
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Point
import net.torvitec.exchanger.charts.model.Series
import net.torvitec.exchanger.charts.source.ChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.charts.source.currencylayer.offline.PairOfflineChartSource
import net.torvitec.exchanger.charts.source.currencylayer.online.OnlineChartSource

import org.joda.time.DateTime
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat

class CurrencyLayerChartSource(private val onlineChartSource: OnlineChartSource,
                               private val offlineChartSource: PairOfflineChartSource,
                               private val datestampValueFilter: DatestampValueFilter) : ChartSource {

    /**
     * Five-year series are truncated after the merge, so old offline points outside the window are
     * dropped; maximum keeps everything.
     */
    override fun retrieve(pair: CodePair, range: ChartRange) = when(range) {
        ChartRange.OneDay -> throw IllegalRangeException()
        ChartRange.OneWeek -> truncate(retrieveOnlineSeries(pair), range)
        ChartRange.OneMonth -> truncate(retrieveOnlineSeries(pair), range)
        ChartRange.SixMonth -> truncate(retrieveOnlineSeries(pair), range)
        ChartRange.OneYear -> truncate(retrieveOnlineSeries(pair), range)
        ChartRange.FiveYear -> truncate(retrieveOnlineAndOfficeSeries(pair, range), range)
        ChartRange.Maximum -> retrieveOnlineAndOfficeSeries(pair, range)
    }

    private fun retrieveOnlineSeries(pair: CodePair): Series {
        val onlineObjects = onlineChartSource.retrieve(pair)
        val onlinePoints = toPoints(onlineObjects)
        return Series(pair, onlinePoints)
    }

    /**
     * Both the online and offline lists must be non-empty: toPoints calls last(), and first() on
     * the online points throws NoSuchElementException on an empty list.
     */
    private fun retrieveOnlineAndOfficeSeries(pair: CodePair, range: ChartRange): Series {
        val onlineObjects = onlineChartSource.retrieve(pair)

        val filtered = when(range) {
            ChartRange.FiveYear -> datestampValueFilter.toWeekly(onlineObjects)
            ChartRange.Maximum -> datestampValueFilter.toMonthly(onlineObjects)
            else -> throw IllegalRangeException()
        }

        val onlinePoints = toPoints(filtered)
        val offlinePoints = toPoints(offlineChartSource.retrieve(pair, range))

        // The offline points end where the online points begin, so the two never overlap. For
        // example, with a first online point at 1000 seconds, an offline point at 999 is kept and
        // one at 1000 is dropped.
        val threshold = Instant.ofEpochSecond(onlinePoints.first().timestamp)
        val beforeThreshold = filterBefore(offlinePoints, threshold)

        val points = beforeThreshold + onlinePoints
        return Series(pair, points)
    }

    /**
     * Each day's value is stamped at 23:59:59 UTC of its datestamp, so a point stands for the
     * close of that day.
     */
    private fun toPoints(values: List<DatestampValue>): List<Point> {
        val format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ssZ")
        val last = values.last()
        return values.map{ value ->
            var dateTime = DateTime.parse(value.datestamp + " 23:59:59+00:00", format)

            // The reference check means only the final element is clamped to now, so today's value
            // is never plotted in the future.
            if (value === last && dateTime.isAfterNow) {
                dateTime = DateTime.now()
            }

            // Integer division truncates, for example 1999 ms becomes 1 second.
            return@map Point(dateTime.millis / millisInSecond, value.value)
        }
    }

    /**
     * Keeps the points at or after now minus the range length, measured from the moment of the
     * call.
     */
    private fun truncate(series: Series, range: ChartRange): Series {
        val now = DateTime.now()
        val start = when(range) {
            ChartRange.OneWeek -> now.minusWeeks(1)
            ChartRange.OneMonth -> now.minusMonths(1)
            ChartRange.SixMonth -> now.minusMonths(6)
            ChartRange.OneYear -> now.minusYears(1)
            ChartRange.FiveYear -> now.minusYears(5)
            else -> throw IllegalRangeException()
        }

        val points = filterNotBefore(series.points, start.toInstant())
        return series.copy(points = points)
    }

    /**
     * This is a strict comparison, unlike the inclusive one in filterNotBefore.
     */
    private fun filterBefore(points: List<Point>, instant: Instant): List<Point> {
        val seconds = instant.millis / millisInSecond
        return points.filter { it.timestamp < seconds }
    }

    private fun filterNotBefore(points: List<Point>, instant: Instant): List<Point> {
        val seconds = instant.millis / millisInSecond
        return points.filter { it.timestamp >= seconds }
    }

    companion object {
        private const val millisInSecond = 1000
    }
}
