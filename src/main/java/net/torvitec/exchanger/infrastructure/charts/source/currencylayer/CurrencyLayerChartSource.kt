/*
 * Builds chart series for a currency pair from an online daily source and, for the longer ranges,
 * from an offline history as well. retrieve picks a path for each range. Short ranges use only
 * online data, cut to a window that ends now. FiveYear and Maximum first thin the online data to
 * weekly or monthly values, then put offline points dated before the first online point ahead of
 * it. toPoints turns datestamps into epoch-second Points for both paths.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer

import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.ChartRange.*
import net.torvitec.exchanger.domain.charts.Point
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.exception.IllegalRangeException
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.PairOfflineChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.OnlineChartSource

class CurrencyLayerChartSource(
        private val onlineChartSource: OnlineChartSource,
        private val offlineChartSource: PairOfflineChartSource,
        private val datestampValueFilter: DatestampValueFilter
) : ChartSource {

    /**
     * OneDay is not served and throws. FiveYear is merged and then still cut to five years back,
     * while Maximum keeps the whole merged history.
     */
    override fun retrieve(pair: CodePair, range: ChartRange) = when (range) {
        OneDay -> throw IllegalRangeException()
        OneWeek,
        OneMonth,
        SixMonth,
        OneYear -> truncate(retrieveOnlineSeries(pair), range)
        FiveYear -> truncate(retrieveOnlineAndOfficeSeries(pair, range), range)
        Maximum -> retrieveOnlineAndOfficeSeries(pair, range)
    }

    private fun retrieveOnlineSeries(pair: CodePair) =
            Series(pair, toPoints(onlineChartSource.retrieve(pair)))

    private fun retrieveOnlineAndOfficeSeries(pair: CodePair, range: ChartRange): Series {
        val datestampValues = onlineChartSource.retrieve(pair).let { datestampValues ->
            when (range) {
                FiveYear -> datestampValueFilter.toWeekly(datestampValues)
                Maximum -> datestampValueFilter.toMonthly(datestampValues)
                else -> throw IllegalRangeException()
            }
        }

        val onlinePoints = toPoints(datestampValues)
        val offlinePoints = toPoints(offlineChartSource.retrieve(pair, range))
        // The first online point is the seam: only offline points strictly earlier than it are
        // kept, so the two sources never overlap in time. An empty online list makes first()
        // throw.
        val boundary = Instant.ofEpochSecond(onlinePoints.first().timestamp)

        return Series(pair, filterBefore(offlinePoints, boundary) + onlinePoints)
    }

    private fun toPoints(datestampValues: List<DatestampValue>): List<Point> {
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssz")
        // Each datestamp becomes the last second of that day at offset +00:00, so 2020-01-03 maps
        // to 2020-01-03 23:59:59 UTC. Only the final entry, matched by identity, is pulled back to
        // the current time while that end of day is still ahead, so the newest point is never in
        // the future. An empty list throws here.
        val latestDatestampValue = datestampValues.last()
        return datestampValues.map { datestampValue ->

            val dateTime = ZonedDateTime.parse("${datestampValue.datestamp} 23:59:59+00:00", dateTimeFormatter)

            Point(timestamp = if (datestampValue === latestDatestampValue && dateTime.isAfter(ZonedDateTime.now())) {
                ZonedDateTime.now().toEpochSecond()
            } else {
                dateTime.toEpochSecond()
            }, value = datestampValue.value)
        }
    }

    private fun truncate(series: Series, range: ChartRange): Series {
        // The window starts exactly one unit before now in the system zone, and points at or after
        // that instant are kept.
        val now = ZonedDateTime.now()
        val boundary = when (range) {
            OneWeek -> now.minusWeeks(1)
            OneMonth -> now.minusMonths(1)
            SixMonth -> now.minusMonths(6)
            OneYear -> now.minusYears(1)
            FiveYear -> now.minusYears(5)
            OneDay, Maximum -> throw IllegalRangeException()
        }.toInstant()

        return series.copy(points = filterNotBefore(series.points, boundary))
    }

    /**
     * The boundary is reduced to whole epoch seconds to match Point timestamps, which toPoints
     * fills from toEpochSecond.
     */
    private fun filterBefore(points: List<Point>, boundary: Instant) =
            points.filter { it.timestamp < boundary.toEpochMilli() / 1000 }

    private fun filterNotBefore(points: List<Point>, boundary: Instant) =
            points.filter { it.timestamp >= boundary.toEpochMilli() / 1000 }
}
