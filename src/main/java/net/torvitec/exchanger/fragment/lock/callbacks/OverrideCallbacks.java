/*
 * Declares one callback that takes a pair and its price to show an override keypad.
 */
package net.torvitec.exchanger.fragment.lock.callbacks;

import java.math.BigDecimal;

import net.torvitec.exchanger.core.Pair;

public interface OverrideCallbacks {
    void showOverrideKeypad(Pair pair, BigDecimal price);
}
