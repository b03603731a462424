/*
 * Maps each ChartRange to an interval length in seconds and derives from it the largest zoom
 * allowed on the Vico chart. The seconds method gives the interval, and maxZoom multiplies it by
 * MIN_VISIBLE_INTERVALS before turning it into a Zoom.
 */
package net.torvitec.exchanger.ui.feature.charts;

import kotlin.NoWhenBranchMatchedException;

import com.patrykandpatrick.vico.compose.cartesian.Zoom;

import java.time.Duration;

import net.torvitec.exchanger.domain.model.chart.ChartRange;

public final class ChartRangeResolution {
    public static final ChartRangeResolution INSTANCE = new ChartRangeResolution();
    private static final int MIN_VISIBLE_INTERVALS = 5;
    public static final int $stable = 0;

    private ChartRangeResolution() {
    }

    /**
     * getSeconds drops the nanosecond part; every Duration used below is a whole number of
     * minutes, so nothing is lost.
     */
    private final double toDoubleSeconds(Duration duration) {
        return duration.getSeconds();
    }

    /**
     * For example, ONE_DAY gives 60 × 5 = 300 and becomes Zoom.x(300.0), while FIVE_YEAR gives
     * 604800 × 5 = 3024000. Zoom.max then combines that value with the content-fitting zoom.
     */
    public final Zoom maxZoom(ChartRange range) {
        double maxSeconds = seconds(range) * ((double) MIN_VISIBLE_INTERVALS);
        Zoom maxValue = Zoom.Companion.x(maxSeconds);
        return Zoom.Companion.max(maxValue, Zoom.Companion.getContent());
    }

    public final double seconds(ChartRange range) {
        switch (range) {
            case ONE_DAY:
                return toDoubleSeconds(Duration.ofMinutes(1L));
            case ONE_WEEK:
                return toDoubleSeconds(Duration.ofMinutes(15L));
            case ONE_MONTH:
                return toDoubleSeconds(Duration.ofHours(1L));
            case SIX_MONTH:
                return toDoubleSeconds(Duration.ofDays(1L));
            case ONE_YEAR:
                return toDoubleSeconds(Duration.ofDays(1L));
            case FIVE_YEAR:
                return toDoubleSeconds(Duration.ofDays(7L));
            // MAXIMUM uses no Duration: its interval is the plain value 1.0, so its maxZoom starts
            // from x(5.0).
            case MAXIMUM:
                return 1.0d;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
