/*
 * Two clock formats, twelve-hour or twenty-four-hour; getEntries returns them as one shared list
 * in declaration order.
 */
package net.torvitec.exchanger.domain.model.settings;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TimeFormat {

    TWELVE_HOUR,

    TWENTY_FOUR_HOUR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
