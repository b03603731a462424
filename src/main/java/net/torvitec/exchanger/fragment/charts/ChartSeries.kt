/*
 * Chart points for a query, together with the instant they were fetched. `isExpired` decides
 * staleness from a duration in `AppConfig` that depends on the range.
 */
package net.torvitec.exchanger.fragment.charts

import java.time.Duration
import java.time.Instant

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Point

data class ChartSeries(
    val query: ChartQuery,
    val timestamp: Instant,
    val points: List<Point>,
) {

    /**
     * Ranges of six months and longer never report expiry here.
     */
    val isExpired: Boolean
        get() = when (query.range) {
            ChartRange.OneDay -> isExpired(AppConfig.ChartRepositoryConfig.oneDayRangeExpiry)
            ChartRange.OneWeek -> isExpired(AppConfig.ChartRepositoryConfig.oneWeekRangeExpiry)
            ChartRange.OneMonth -> isExpired(AppConfig.ChartRepositoryConfig.oneMonthRangeExpiry)
            else -> false
        }

    /**
     * The check is strict. With a fetch at 10:00 and a one-hour duration, the series is expired
     * only after 11:00.
     */
    private fun isExpired(duration: Duration) = timestamp.plus(duration).isBefore(Instant.now())
}
