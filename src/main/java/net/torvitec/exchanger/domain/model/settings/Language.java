/*
 * Language settings: SYSTEM_DEFAULT first, then sixteen locale constants from DE to ZH_TW;
 * getEntries returns one shared list in declaration order.
 */
package net.torvitec.exchanger.domain.model.settings;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Language {

    SYSTEM_DEFAULT,

    DE,

    EN_GB,

    EN_US,

    ES,

    FR,

    HU,

    IT,

    JA,

    KO,

    NL,

    PL,

    PT,

    RU,

    TR,

    ZH_CN,

    ZH_TW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
