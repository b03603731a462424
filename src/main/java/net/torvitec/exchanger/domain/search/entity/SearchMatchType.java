package net.torvitec.exchanger.domain.search.entity;

import kotlin.ResultKt;
import kotlin.enums.EnumEntries;

public enum SearchMatchType {

    /**
     * Declaration order fixes ordinal(), so comparisons by ordinal change if constants are
     * reordered.
     */
    Sign,

    CodeStart,

    NameTokenStart,

    IssuerCountryCodeStart,

    SubstituteCountryCodeStart,

    IssuerCountryNameStart,

    SubstituteCountryNameStart;

    private static final EnumEntries $ENTRIES = ResultKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
