/*
 * Enum for the two faces of a banknote; entries is built once at class load and keeps declaration
 * order.
 */
package net.torvitec.exchanger.domain.model.banknote;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Side {
    OBVERSE,
    REVERSE;

    private static final EnumEntries<Side> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<Side> getEntries() {
        return entries;
    }
}
