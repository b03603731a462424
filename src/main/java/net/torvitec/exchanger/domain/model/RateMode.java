/*
 * Enum choosing between market and fixed rate modes; getEntries returns one shared list built at
 * class load in declaration order.
 */
package net.torvitec.exchanger.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RateMode {
    MARKET,
    FIXED;

    private static final EnumEntries<RateMode> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<RateMode> getEntries() {
        return entries;
    }
}
