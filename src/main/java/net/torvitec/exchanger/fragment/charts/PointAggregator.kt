/*
 * Groups chart points into time buckets whose size depends on the ChartRange, keeping one point
 * per bucket. Each timestamp is converted from seconds to milliseconds and rounded down to its
 * bucket start. The rounding helpers chain from coarse to fine, each zeroing its field and then
 * calling the next finer helper, down to seconds and milliseconds. Buckets follow the default time
 * zone of GregorianCalendar().
 */
package net.torvitec.exchanger.fragment.charts

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONDAY
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.GregorianCalendar

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Point

object PointAggregator {

    fun aggregate(points: List<Point>, range: ChartRange): List<Point> {
        // One calendar is reused for every point, and each iteration overwrites it by setting
        // timeInMillis.
        val calendar = GregorianCalendar()
        val aggregated = linkedMapOf<Long, Point>()

        points.forEach {
            // Input is in seconds, for example 1700000000 becomes 1700000000000 ms.
            calendar.timeInMillis = it.timestamp * 1000

            when (range) {
                ChartRange.OneDay -> roundToHalfHour(calendar)
                ChartRange.OneWeek -> roundToTwoHours(calendar)
                ChartRange.OneMonth -> roundToDay(calendar)
                ChartRange.SixMonth -> roundToWeek(calendar)
                ChartRange.OneYear -> roundToWeek(calendar)
                ChartRange.FiveYear -> roundToThreeMonths(calendar)
                ChartRange.Maximum -> roundToThreeMonths(calendar)
            }

            val point = Point(calendar.timeInMillis, it.value)
            // When two points round to the same key, the later one's value replaces the earlier
            // one.
            aggregated.put(point.timestamp, point)
        }

        // Output is sorted ascending regardless of input order.
        return aggregated.values.toList().sortedBy { it.timestamp }
    }

    private fun roundToThreeMonths(calendar: Calendar) {
        // Months are 0-based, so May (4) becomes 4 - 4 % 3 = 3, which is April. This gives
        // quarters starting in January, April, July and October.
        calendar.set(MONTH, calendar.get(MONTH) - calendar.get(MONTH) % 3)
        roundToMonth(calendar)
    }

    private fun roundToMonth(calendar: Calendar) {
        calendar.set(DAY_OF_MONTH, 1)
        roundToDay(calendar)
    }

    private fun roundToWeek(calendar: Calendar) {
        // The day resolves within the current calendar week, whose start depends on the default
        // locale's first day of week.
        calendar.set(DAY_OF_WEEK, MONDAY)
        roundToDay(calendar)
    }

    private fun roundToDay(calendar: Calendar) {
        calendar.set(HOUR_OF_DAY, 0)
        roundToHour(calendar)
    }

    private fun roundToTwoHours(calendar: Calendar) {
        // HOUR is the 12-hour field (0–11), and 12 is even, so slots stay even in 24-hour terms.
        // For example, 15:40 has HOUR 3, which becomes 2, giving 14:00.
        calendar.set(HOUR, calendar.get(HOUR) - calendar.get(HOUR) % 2)
        roundToHour(calendar)
    }

    private fun roundToHour(calendar: Calendar) {
        calendar.set(MINUTE, 0)
        roundToMinute(calendar)
    }

    private fun roundToHalfHour(calendar: Calendar) {
        // For example, minute 47 becomes 47 - 17 = 30.
        calendar.set(MINUTE, calendar.get(MINUTE) - calendar.get(MINUTE) % MinutesInHalfHour)
        roundToMinute(calendar)
    }

    private fun roundToMinute(calendar: Calendar) {
        calendar.set(SECOND, 0)
        calendar.set(MILLISECOND, 0)
    }

    private const val MinutesInHalfHour = 30
}
