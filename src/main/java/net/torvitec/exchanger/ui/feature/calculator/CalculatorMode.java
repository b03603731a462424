/*
 * Two calculator modes, AMOUNT and RATE, with an entries list built once from values() in
 * declaration order.
 */
package net.torvitec.exchanger.ui.feature.calculator;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CalculatorMode {
    AMOUNT,
    RATE;

    private static final EnumEntries<CalculatorMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CalculatorMode> getEntries() {
        return entries;
    }
}
