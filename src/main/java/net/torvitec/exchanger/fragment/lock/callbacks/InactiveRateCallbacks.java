/*
 * Implements OverrideCallbacks with a showOverrideKeypad that ignores its arguments and does
 * nothing.
 */
package net.torvitec.exchanger.fragment.lock.callbacks;

import java.math.BigDecimal;

import net.torvitec.exchanger.core.Pair;

public class InactiveRateCallbacks implements OverrideCallbacks {

    @Override
    public void showOverrideKeypad(Pair pair, BigDecimal price) {}
}
