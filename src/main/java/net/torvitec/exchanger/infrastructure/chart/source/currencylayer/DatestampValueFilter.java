package net.torvitec.exchanger.infrastructure.chart.source.currencylayer;

import static java.time.DayOfWeek.FRIDAY;
import static java.time.format.DateTimeFormatter.ofPattern;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;
import static kotlin.collections.CollectionsKt.last;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.domain.DatestampValue;

import org.jetbrains.annotations.NotNull;

/**
 * Filters list of DatestampValue for weekly or monthly values:
 * - weekly keeps the Fridays and the last value
 * - monthly keeps the last value of each month
 */
public final class DatestampValueFilter {

    /**
     * Every datestamp must parse with this pattern, or toWeekly throws.
     */
    private final DateTimeFormatter parseFormat = ofPattern("yyyy-MM-dd");

    @NotNull
    public final List<DatestampValue> toWeekly(@NotNull List<DatestampValue> datestampValues) {
        if (datestampValues == null) throw new NullPointerException();

        // An empty list gives a null here, and the filter then returns an empty list.
        DatestampValue last = datestampValues.isEmpty() ? null : last(datestampValues);
        return datestampValues.stream().filter(it -> {
            LocalDate datestamp = LocalDate.parse(it.getDatestamp(), parseFormat);
            // The last element is matched by identity, so an equal but distinct earlier entry is
            // not kept unless it falls on a Friday.
            return datestamp.getDayOfWeek() == FRIDAY || it == last;
        }).collect(toList());
    }

    @NotNull
    public final List<DatestampValue> toMonthly(@NotNull List<DatestampValue> datestampValues) {
        if (datestampValues == null) throw new NullPointerException();

        // LinkedHashMap keeps months in order of first appearance. Datestamps must be at least
        // seven characters long, or substring throws.
        Map<String, List<DatestampValue>> groupedByYearAndMonth = datestampValues.stream()
                .collect(groupingBy(datestampValue -> {
                    // month has "yyyy-MM" format, drop the day value to filter it by month
                    return datestampValue.getDatestamp().substring(0, 7);
                }, LinkedHashMap::new, toList()));

        // "Last" means last in input order. For example, three January values followed by two
        // February values yield the third January and second February entries. Input must be
        // chronological for these to be month ends.
        return groupedByYearAndMonth.entrySet().stream().map(entry -> last(entry.getValue())).collect(toList());
    }
}
