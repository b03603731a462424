package net.torvitec.exchanger.infrastructure.chart.telemetry;

import kotlin.ResultKt;
import kotlin.enums.EnumEntries;

/**
 * Names each chart cache reported in telemetry.
 */
public enum CacheName {
    Coinbase,
    CurrencyLayerOffline,
    CurrencyLayerOnline,
    Yahoo;

    /**
     * Entries keep declaration order.
     */
    private static final EnumEntries $ENTRIES = ResultKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
