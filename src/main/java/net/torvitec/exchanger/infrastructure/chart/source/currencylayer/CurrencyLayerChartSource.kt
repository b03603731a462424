/*
 * Builds an exchange-rate chart series for a currency pair and range from an online source and,
 * for the two longest ranges, from an offline history as well. Datestamped values become points
 * stamped at the end of each UTC day. Long ranges are thinned to weekly or monthly data by the
 * filter and get older offline points in front of them. Every range except MAXIMUM is then cut to
 * its window ending now.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer

import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chart.Point
import net.torvitec.exchanger.domain.model.chart.Series
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.ChartSource
import net.torvitec.exchanger.infrastructure.chart.exception.IllegalRangeException
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.PairOfflineChartSource
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.OnlineChartSource

class CurrencyLayerChartSource(private val onlineChartSource: OnlineChartSource, private val offlineChartSource: PairOfflineChartSource, private val datestampValueFilter: DatestampValueFilter) : ChartSource {

    /**
     * ONE_DAY is rejected. Ranges up to a year use only online data, FIVE_YEAR and MAXIMUM merge
     * in offline history, and only MAXIMUM keeps every point.
     */
    override fun retrieve(pair: CodePair, range: ChartRange): Series = when (range) {

        ChartRange.ONE_DAY -> throw IllegalRangeException()

        ChartRange.ONE_WEEK, ChartRange.ONE_MONTH, ChartRange.SIX_MONTH, ChartRange.ONE_YEAR -> truncate(retrieveOnlineSeries(pair), range)

        ChartRange.FIVE_YEAR -> truncate(retrieveOnlineAndOfficeSeries(pair, range), range)

        ChartRange.MAXIMUM -> retrieveOnlineAndOfficeSeries(pair, range)
    }

    private fun toPoints(datestampValues: List<DatestampValue>): List<Point> {

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssz")

        // last() throws NoSuchElementException on an empty list, so each caller must supply at
        // least one value; the last element is matched by reference below.
        val last = datestampValues.last()
        return datestampValues.map {
            // Each day is stamped at its final second in UTC, so a datestamp of the form
            // yyyy-MM-dd covers that whole day.
            var time = ZonedDateTime.parse("${it.datestamp} 23:59:59+00:00", formatter)
            // The end of the latest day may lie in the future; clamp it to now
            if (it === last) {
                if (time.isAfter(ZonedDateTime.now())) {
                    time = ZonedDateTime.now()
                }
            }

            // Point timestamps are epoch seconds, which the filters at the end of the class
            // compare against.
            Point(time.toEpochSecond(), it.value)
        }
    }

    private fun retrieveOnlineSeries(pair: CodePair): Series {

        val datestampValues = onlineChartSource.retrieve(pair)
        val filteredSeries = toPoints(datestampValues)
        return Series(pair, filteredSeries)
    }

    private fun retrieveOnlineAndOfficeSeries(pair: CodePair, range: ChartRange): Series {

        val datestampValues = onlineChartSource.retrieve(pair)
        val filteredSeries = when (range) {
            // Only the online values are thinned; the offline values are converted as they come.
            ChartRange.FIVE_YEAR -> datestampValueFilter.toWeekly(datestampValues)

            ChartRange.MAXIMUM -> datestampValueFilter.toMonthly(datestampValues)

            else -> throw IllegalRangeException()
        }
        val points = toPoints(filteredSeries)

        val officeDatestampValues = offlineChartSource.retrieve(pair, range)
        val officePoints = toPoints(officeDatestampValues)

        // Offline points only fill in the history before the first online point
        val latest = Instant.ofEpochSecond(points.first().timestamp)
        // Offline points stamped at the same second as the first online point are dropped here, so
        // a day present in both sources is not duplicated.
        val truncatedOfficialPoints = officePoints.filterBefore(latest)

        // Offline points come before the online ones in the resulting list.
        return Series(pair, truncatedOfficialPoints + points)
    }

    private fun truncate(series: Series, range: ChartRange): Series {

        val now = ZonedDateTime.now()

        // Window starts are measured back from the current time; for example, ONE_WEEK keeps
        // points stamped within the last 7 days. MAXIMUM never reaches this method and would fall
        // to the else branch.
        val start = when (range) {
            ChartRange.ONE_WEEK -> now.minusWeeks(1)

            ChartRange.ONE_MONTH -> now.minusMonths(1)

            ChartRange.SIX_MONTH -> now.minusMonths(6)

            ChartRange.ONE_YEAR -> now.minusYears(1)

            ChartRange.FIVE_YEAR -> now.minusYears(5)

            else -> throw IllegalRangeException()
        }
        val instant = start.toInstant()

        val points = series.points.removeBefore(instant)
        return series.copy(points = points)
    }

    /**
     * Instants are reduced to whole epoch seconds by integer division (for example, 1000500 ms
     * becomes 1000) to match Point timestamps. filterBefore keeps strictly earlier points, and
     * removeBefore keeps points at or after the instant.
     */
    private fun List<Point>.filterBefore(instant: Instant): List<Point> = filter { it.timestamp < instant.toEpochMilli() / 1000 }

    private fun List<Point>.removeBefore(from: Instant): List<Point> = filter { it.timestamp >= from.toEpochMilli() / 1000 }
}
