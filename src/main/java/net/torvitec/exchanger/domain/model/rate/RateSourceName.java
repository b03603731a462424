/*
 * Lists nine named rate sources as enum constants; getEntries returns one shared list of them in
 * declaration order, built when the class loads.
 */
package net.torvitec.exchanger.domain.model.rate;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RateSourceName {

    Binance,

    SeekingAlpha,

    CnbcCommodities,

    Coinbase,

    CurrencyLayer,

    OpenEx,

    Poloniex,

    YahooCommodities,

    YahooMiscellaneous;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
