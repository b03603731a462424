/*
 * Two sort orders for a chooser list, by code or by name; getEntries exposes them in that order.
 */
package net.torvitec.exchanger.domain.model.chooser;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChooserOrder {

    CODE,

    NAME;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
