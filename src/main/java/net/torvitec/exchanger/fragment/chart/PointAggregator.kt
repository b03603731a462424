/*
 * Buckets price points into time slots sized for the selected chart range and keeps one point per
 * slot. For each input point a single shared calendar is set from the point's timestamp,
 * multiplied by 1000 as a seconds value, and then truncated by a chain of rounding helpers. Each
 * coarse helper adjusts its own field and then delegates to the next finer one, ending at seconds
 * and milliseconds. The rounded calendar time, in milliseconds, becomes the bucket key, and the
 * buckets come back sorted by time.
 */
package net.torvitec.exchanger.fragment.chart

import java.util.Calendar
import java.util.GregorianCalendar

import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.chart.Point

object PointAggregator {
    private const val MinutesInHalfHour = 30

    /**
     * The result's timestamps are calendar milliseconds, not the input's scale. Example for
     * OneDay: 10:47:13.500 becomes 10:30:00.000, so 10:47 and 10:59 share a bucket. Ranges not
     * listed are left unrounded, so only points with the same exact second collide. Empty input
     * gives an empty list.
     */
    fun aggregate(points: List<Point>, range: ChartRange): List<Point> {
        val pointsMap = mutableMapOf<Long, Point>()
        val calendar = GregorianCalendar()
        for (point in points) {
            calendar.timeInMillis = point.timestamp * 1000

            when (range) {
                ChartRange.OneDay -> roundToHalfHour(calendar)
                ChartRange.OneWeek -> roundToTwoHours(calendar)
                ChartRange.OneMonth -> roundToDay(calendar)
                ChartRange.SixMonth -> roundToWeek(calendar)
                ChartRange.OneYear -> roundToWeek(calendar)
                ChartRange.FiveYear -> roundToThreeMonths(calendar)
                ChartRange.Maximum -> roundToThreeMonths(calendar)
                else -> Unit
            }

            // Later points falling into the same bucket replace earlier ones
            val bucketPoint = Point(timestamp = calendar.timeInMillis, value = point.value)
            pointsMap[bucketPoint.timestamp] = bucketPoint
        }

        // Map iteration order is not relied on; sorting restores chronological order.
        return pointsMap
            .values
            .toList()
            .sortedBy { it.timestamp }
    }

    private fun roundToThreeMonths(calendar: Calendar) {
        // MONTH is zero based, so subtracting month % 3 snaps to January, April, July or October.
        // Example: May is 4, and 4 - 4 % 3 = 3 gives April.
        calendar[Calendar.MONTH] = calendar[Calendar.MONTH] - calendar[Calendar.MONTH] % 3
        roundToMonth(calendar)
    }

    private fun roundToMonth(calendar: Calendar) {
        calendar[Calendar.DAY_OF_MONTH] = 1
        roundToDay(calendar)
    }

    private fun roundToWeek(calendar: Calendar) {
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        roundToDay(calendar)
    }

    private fun roundToDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        roundToHour(calendar)
    }

    private fun roundToTwoHours(calendar: Calendar) {
        // HOUR is the 12-hour field. Because 12 is even, 2 o'clock steps line up in both halves of
        // the day: hour 7 becomes 6.
        calendar[Calendar.HOUR] = calendar[Calendar.HOUR] - calendar[Calendar.HOUR] % 2
        roundToHour(calendar)
    }

    private fun roundToHour(calendar: Calendar) {
        calendar[Calendar.MINUTE] = 0
        roundToMinute(calendar)
    }

    private fun roundToHalfHour(calendar: Calendar) {
        calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE] -
            calendar[Calendar.MINUTE] % MinutesInHalfHour
        roundToMinute(calendar)
    }

    private fun roundToMinute(calendar: Calendar) {
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }
}
