/*
 * Holds the points fetched for a query along with their fetch time, and decides staleness using
 * per-range expiry durations.
 */
package net.torvitec.exchanger.domain.model.chart

import java.time.Duration
import java.time.Instant

data class ChartSeries
(
    val query: ChartQuery,
    val timestamp: Instant,
    val points: List<Point>
)
{
    // Ranges other than one day, one week or one month never expire.
    fun isExpired(expiry: ChartSeriesExpiry) =
        when (query.range)
        {
            ChartRange.ONE_DAY -> isExpired(expiry.oneDay)
            ChartRange.ONE_WEEK -> isExpired(expiry.oneWeek)
            ChartRange.ONE_MONTH -> isExpired(expiry.oneMonth)

            else -> false
        }

    // A series fetched at 10:00 with a one-hour duration counts as expired after 11:00.
    private fun isExpired(duration: Duration) = timestamp.plus(duration).isBefore(Instant.now())
}
