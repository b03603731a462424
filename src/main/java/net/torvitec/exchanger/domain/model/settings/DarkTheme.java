/*
 * Three theme settings: follow the system default, or force light or dark; getEntries keeps
 * declaration order.
 */
package net.torvitec.exchanger.domain.model.settings;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DarkTheme {

    SYSTEM_DEFAULT,

    LIGHT,

    DARK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
