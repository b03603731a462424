/*
 * Twenty calculator keys with a cached entries list. ZERO to NINE come first in order, so each
 * digit's ordinal equals its value; they are followed by the decimal point, operators and the
 * clear keys.
 */
package net.torvitec.exchanger.ui.feature.calculator.screen;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CalculatorButton {
    ZERO,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    EIGHT,
    NINE,
    DECIMAL,
    ADD,
    SUBTRACT,
    MULTIPLY,
    DIVIDE,
    EQUALS,
    CLEAR,
    ALL_CLEAR,
    PARENTHESIS,
    PERCENT;

    private static final EnumEntries<CalculatorButton> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CalculatorButton> getEntries() {
        return entries;
    }
}
