/*
 * Thins chart points by snapping each timestamp down to the start of a bucket whose size depends
 * on the range, keeping one point per bucket, and returning them in time order. The aggregate
 * method drives one reused GregorianCalendar through the private round helpers. The helpers chain
 * from coarse to fine: each one sets its own field, then calls the next finer helper, ending in
 * roundToMinute, which clears seconds and milliseconds.
 */
package net.torvitec.exchanger.ui.feature.charts;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.chart.Point;

public final class PointAggregator {
    public static final int $stable = 0;
    public static final PointAggregator INSTANCE = new PointAggregator();
    private static final int MinutesInHalfHour = 30;

    private PointAggregator() {
    }

    /**
     * Input timestamps are multiplied by 1000, so they are read as seconds; each bucket point
     * carries the calendar's millisecond value. Empty input gives an empty list. For unsorted
     * input, the kept point is the last one in list order, not the one with the latest time.
     */
    public final List<Point> aggregate(List<Point> points, ChartRange range) {
        // Keyed by rounded timestamp, so later points in the same bucket replace earlier ones
        Map pointsByTimestamp = new LinkedHashMap();
        // One calendar serves all points because setTimeInMillis resets it on each pass. Its
        // default time zone and locale decide where day and week boundaries fall.
        Calendar time = new GregorianCalendar();
        for (Point point : points) {
            time.setTimeInMillis(point.getTimestamp() * 1000);
            // Bucket sizes are half an hour for ONE_DAY, two hours for ONE_WEEK and a day for
            // ONE_MONTH. SIX_MONTH and ONE_YEAR use a week, and FIVE_YEAR and MAXIMUM use a
            // quarter.
            switch (range) {
                case ONE_DAY:
                    INSTANCE.roundToHalfHour(time);
                    break;
                case ONE_WEEK:
                    INSTANCE.roundToTwoHours(time);
                    break;
                case ONE_MONTH:
                    INSTANCE.roundToDay(time);
                    break;
                case SIX_MONTH:
                    INSTANCE.roundToWeek(time);
                    break;
                case ONE_YEAR:
                    INSTANCE.roundToWeek(time);
                    break;
                case FIVE_YEAR:
                    INSTANCE.roundToThreeMonths(time);
                    break;
                case MAXIMUM:
                    INSTANCE.roundToThreeMonths(time);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Point rounded = new Point(time.getTimeInMillis(), point.getValue());
            pointsByTimestamp.put(Long.valueOf(rounded.getTimestamp()), rounded);
        }
        // The map keeps first-insertion order, not time order, so this explicit sort by timestamp
        // is what orders the result.
        return CollectionsKt.sortedWith((Iterable) CollectionsKt.toList((Iterable) pointsByTimestamp.values()), new Comparator<Point>() {
            @Override
            public final int compare(Point first, Point second) {
                return ComparisonsKt.compareValues(Long.valueOf(first.getTimestamp()), Long.valueOf(second.getTimestamp()));
            }
        });
    }

    private final void roundToHalfHour(Calendar time) {
        // For example, at 14:47:33.500 the minute is 47 and 47 % 30 = 17, so the minute becomes
        // 30; roundToMinute then gives 14:30:00.000.
        time.set(Calendar.MINUTE, time.get(Calendar.MINUTE) - (time.get(Calendar.MINUTE) % MinutesInHalfHour));
        roundToMinute(time);
    }

    private final void roundToTwoHours(Calendar time) {
        // For example, hour 15 becomes 14 and hour 14 stays 14, so buckets start at even hours;
        // roundToHour then clears the minutes and everything below.
        time.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY) - (time.get(Calendar.HOUR_OF_DAY) % 2));
        roundToHour(time);
    }

    private final void roundToDay(Calendar time) {
        time.set(Calendar.HOUR_OF_DAY, 0);
        roundToHour(time);
    }

    // Weeks start on Monday
    private final void roundToWeek(Calendar time) {
        // Which Monday this resolves to follows the calendar's week fields, and those come from
        // the default locale.
        time.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        roundToDay(time);
    }

    private final void roundToThreeMonths(Calendar time) {
        // MONTH is zero-based, so quarters start at 0, 3, 6 and 9 (January, April, July, October).
        // For example, August (7) becomes 7 − 1 = 6 (July), and roundToMonth then moves it to the
        // 1st at midnight.
        time.set(Calendar.MONTH, time.get(Calendar.MONTH) - (time.get(Calendar.MONTH) % 3));
        roundToMonth(time);
    }

    private final void roundToHour(Calendar time) {
        time.set(Calendar.MINUTE, 0);
        roundToMinute(time);
    }

    private final void roundToMonth(Calendar time) {
        time.set(Calendar.DAY_OF_MONTH, 1);
        roundToDay(time);
    }

    private final void roundToMinute(Calendar time) {
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
    }
}
