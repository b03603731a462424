/*
 * Enumerates four cache names, Coinbase through Yahoo; getEntries returns them as a Kotlin
 * EnumEntries list in declaration order, built once from values().
 */
package net.torvitec.exchanger.infrastructure.chart.telemetry;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CacheName {
    Coinbase,
    CurrencyLayerOffline,
    CurrencyLayerOnline,
    Yahoo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
