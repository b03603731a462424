/*
 * Enum with two constants, BROWSE and DIRECT, and getEntries, which returns a Kotlin EnumEntries
 * list built once from values().
 */
package net.torvitec.exchanger.ui.feature.search.domain;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SearchSource {
    BROWSE,
    DIRECT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
