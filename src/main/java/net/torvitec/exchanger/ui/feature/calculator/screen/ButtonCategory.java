/*
 * Four package-private button kinds, DIGIT, OPERATOR, CLEAR_ALL and EQUALS, with an entries list
 * built once in declaration order.
 */
package net.torvitec.exchanger.ui.feature.calculator.screen;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum ButtonCategory {
    DIGIT,
    OPERATOR,
    CLEAR_ALL,
    EQUALS;

    private static final EnumEntries<ButtonCategory> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ButtonCategory> getEntries() {
        return entries;
    }
}
