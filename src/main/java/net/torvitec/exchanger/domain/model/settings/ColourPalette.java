/*
 * Lists the colour palette choices, DYNAMIC first and then twelve fixed colours from BLUE to
 * INDIGO; getEntries returns them in declaration order.
 */
package net.torvitec.exchanger.domain.model.settings;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ColourPalette {

    DYNAMIC,

    BLUE,

    CYAN,

    TEAL,

    GREEN,

    LIME,

    AMBER,

    ORANGE,

    RED,

    PINK,

    PURPLE,

    VIOLET,

    INDIGO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
