/*
 * Two start screen choices, RATES or CONVERTER; getEntries returns both in declaration order.
 */
package net.torvitec.exchanger.domain.model.settings;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum StartScreen {

    RATES,

    CONVERTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
