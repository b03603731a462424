/*
 * Enumerates five contextual actions; getEntries returns a list built once from values(), in
 * declaration order.
 */
package net.torvitec.exchanger.ui.feature.chooser;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChooserContextualAction {
    ADD_FAVOURITE,
    REMOVE_FAVOURITE,
    VIEW_BANKNOTES,
    OPEN_GROKIPEDIA,
    OPEN_WIKIPEDIA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
