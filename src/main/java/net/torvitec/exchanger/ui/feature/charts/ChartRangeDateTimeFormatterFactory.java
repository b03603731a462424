/*
 * Builds the DateTimeFormatter used to format chart timestamps, given a ChartRange and the user's
 * 12- or 24-hour setting. The locale and four pattern strings are fixed in the constructor. Create
 * picks one pattern for each range and compiles it with DateTimeFormatter.ofPattern on every call.
 * As a result, a pattern that ofPattern rejects fails at create time with
 * IllegalArgumentException, not when the factory is built.
 */
package net.torvitec.exchanger.ui.feature.charts;

import kotlin.NoWhenBranchMatchedException;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.settings.TimeFormat;

public final class ChartRangeDateTimeFormatterFactory {
    private final String dateFormat;
    private final String dateTimeFormat12;
    private final String dateTimeFormat24;
    private final Locale locale;
    private final String monthFormat;
    public static final int $stable = 0;

    public ChartRangeDateTimeFormatterFactory(Locale locale, String dateTimeFormat12, String dateTimeFormat24, String dateFormat, String monthFormat) {
        this.locale = locale;
        this.dateTimeFormat12 = dateTimeFormat12;
        this.dateTimeFormat24 = dateTimeFormat24;
        this.dateFormat = dateFormat;
        this.monthFormat = monthFormat;
    }

    /**
     * This is only reached for ONE_DAY, ONE_WEEK and ONE_MONTH, the ranges whose pattern depends
     * on the hour setting. A null setting throws NullPointerException from the enum switch.
     */
    private final String createDayAndMinuteFormat(TimeFormat timeFormatter) {
        switch (timeFormatter) {
            case TWELVE_HOUR:
                return this.dateTimeFormat12;
            case TWENTY_FOUR_HOUR:
                return this.dateTimeFormat24;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * For example, ONE_WEEK with TWENTY_FOUR_HOUR yields dateTimeFormat24. SIX_MONTH, ONE_YEAR and
     * FIVE_YEAR ignore the hour setting and use dateFormat, and MAXIMUM uses monthFormat.
     */
    public final DateTimeFormatter create(ChartRange range, TimeFormat timeFormatter) {
        String formatter;
        switch (range) {
            case ONE_DAY:
                formatter = createDayAndMinuteFormat(timeFormatter);
                break;
            case ONE_WEEK:
                formatter = createDayAndMinuteFormat(timeFormatter);
                break;
            case ONE_MONTH:
                formatter = createDayAndMinuteFormat(timeFormatter);
                break;
            case SIX_MONTH:
                formatter = this.dateFormat;
                break;
            case ONE_YEAR:
                formatter = this.dateFormat;
                break;
            case FIVE_YEAR:
                formatter = this.dateFormat;
                break;
            case MAXIMUM:
                formatter = this.monthFormat;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A fresh formatter is built per call; the stored locale governs localized text such as
        // month or AM/PM names.
        DateTimeFormatter dateTimeFormatterOfPattern = DateTimeFormatter.ofPattern(formatter, this.locale);
        return dateTimeFormatterOfPattern;
    }
}
