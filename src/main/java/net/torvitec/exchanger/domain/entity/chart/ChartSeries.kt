/*
 * Holds the points loaded for one chart query together with the time they were taken. It judges
 * staleness against the ChartSeriesExpiry duration for the query's range.
 */
package net.torvitec.exchanger.domain.entity.chart

import java.time.Duration
import java.time.Instant
import net.torvitec.exchanger.domain.entity.chart.ChartRange.*

data class ChartSeries(
    val query: ChartQuery,
    val timestamp: Instant,
    val points: List<Point>
) {
    fun isExpired(expiry: ChartSeriesExpiry): Boolean = when (query.range) {
        OneDay -> isExpired(expiry.oneDay)
        OneWeek -> isExpired(expiry.oneWeek)
        OneMonth -> isExpired(expiry.oneMonth)
        else -> false
    }

    // Strictly before: with a 15-minute duration, data stamped 10:00 is still fresh at 10:15 and
    // expired just after.
    private fun isExpired(duration: Duration): Boolean = timestamp.plus(duration).isBefore(Instant.now())
}
