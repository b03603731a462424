/*
 * Names seven chart time spans, from ONE_DAY up to MAXIMUM. getEntries returns one list of them,
 * built when the class loads, in declaration order.
 */
package net.torvitec.exchanger.domain.model.chart;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChartRange {

    ONE_DAY,

    ONE_WEEK,

    ONE_MONTH,

    SIX_MONTH,

    ONE_YEAR,

    FIVE_YEAR,

    MAXIMUM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
