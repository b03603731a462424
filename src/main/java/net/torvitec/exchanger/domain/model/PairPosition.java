/*
 * Two-value enum naming the base and quote sides of a pair, with its constants cached once as a
 * Kotlin EnumEntries list.
 */
package net.torvitec.exchanger.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PairPosition {
    BASE,
    QUOTE;

    private static final EnumEntries<PairPosition> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<PairPosition> getEntries() {
        return entries;
    }
}
