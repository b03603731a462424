/*
 * Two amount sides, FROM and TO; getEntries returns the list built once from values(), in
 * declaration order.
 */
package net.torvitec.exchanger.ui.feature.converter;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ConverterAmountType {
    FROM,
    TO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
