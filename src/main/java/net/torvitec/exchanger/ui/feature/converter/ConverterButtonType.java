package net.torvitec.exchanger.ui.feature.converter;

import kotlin.ResultKt;
import kotlin.enums.EnumEntries;

public enum ConverterButtonType {
    InvertRate,
    GoogleFinance,
    YahooFinance,
    Charts;

    /**
     * Declaration order sets the ordinals and the order getEntries returns.
     */
    private static final EnumEntries $ENTRIES = ResultKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
