package net.torvitec.exchanger.ui.feature.calculator.screen;

import kotlin.ResultKt;
import kotlin.enums.EnumEntries;

enum ButtonCategory {
    DIGIT,
    OPERATOR,
    CLEAR_ALL,
    EQUALS;

    /**
     * Built once from values(), so getEntries returns this same field every call.
     */
    private static final EnumEntries<ButtonCategory> entries = ResultKt.enumEntries(values());

    public static EnumEntries<ButtonCategory> getEntries() {
        return entries;
    }
}
