/*
 * Names the six purposes a code chooser can serve, such as adding a favourite or picking a
 * converter or chart side, or a banknotes code.
 */
package net.torvitec.exchanger.domain.model.chooser;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChooserMode {

    ADD_FAVOURITE,

    CONVERTER_FROM,

    CONVERTER_TO,

    CHART_FROM,

    CHART_TO,

    BANKNOTES_FOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
