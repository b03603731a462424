/*
 * Tells whether a pair is shown in its canonical order or reversed; swap flips between the two, so
 * swapping twice gives back the starting value.
 */
package net.torvitec.exchanger.domain.model.code;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PairDirection {

    CANONICAL,

    INVERSE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public PairDirection swap() {
        return switch (this) {
            case CANONICAL -> INVERSE;
            case INVERSE -> CANONICAL;
        };
    }
}
