/*
 * Names seven kinds of search match: by sign, code, name token, or issuer or substitute country
 * code or name; getEntries keeps declaration order.
 */
package net.torvitec.exchanger.domain.search.entity;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SearchMatchType {

    Sign,

    CodeStart,

    NameTokenStart,

    IssuerCountryCodeStart,

    SubstituteCountryCodeStart,

    IssuerCountryNameStart,

    SubstituteCountryNameStart;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
