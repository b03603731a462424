/*
 * Names the two chart display modes, and getEntries hands out one shared list of them in
 * declaration order.
 */
package net.torvitec.exchanger.domain.model.chart;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChartMode {

    Line,

    Bar;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
