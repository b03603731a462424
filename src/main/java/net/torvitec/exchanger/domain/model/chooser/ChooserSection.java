/*
 * Names the five sections a chooser list can be split into; getEntries returns them in declaration
 * order, CURRENCIES first and HISTORICAL last.
 */
package net.torvitec.exchanger.domain.model.chooser;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChooserSection {

    CURRENCIES,

    CRYPTOCURRENCIES,

    COMMODITIES,

    UNITS_OF_ACCOUNT,

    HISTORICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
