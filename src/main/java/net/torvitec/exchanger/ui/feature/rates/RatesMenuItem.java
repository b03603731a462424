/*
 * Lists the seven actions of the rates menu, from inverting a rate to opening outside sites.
 */
package net.torvitec.exchanger.ui.feature.rates;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RatesMenuItem {
    INVERT_RATE,
    SET_HOME,
    REMOVE_FAVORITE,
    OPEN_WIKIPEDIA,
    OPEN_GROKIPEDIA,
    OPEN_GOOGLE,
    OPEN_YAHOO;

    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final EnumEntries<RatesMenuItem> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RatesMenuItem> getEntries() {
        return entries;
    }
}
