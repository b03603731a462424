/*
 * Four converter button kinds; getEntries returns a list built once from values() that keeps
 * declaration order, so an ordinal indexes into it.
 */
package net.torvitec.exchanger.ui.feature.converter;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ConverterButtonType {
    InvertRate,
    GoogleFinance,
    YahooFinance,
    Charts;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
