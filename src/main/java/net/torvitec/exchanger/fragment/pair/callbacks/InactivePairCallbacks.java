/*
 * Implements every PairCallbacks method as an empty body, so listeners holding it can fire without
 * opening anything.
 */
package net.torvitec.exchanger.fragment.pair.callbacks;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.fragment.currencies.CurrenciesMode;

/**
 * Holds no state, so one instance can serve any number of listeners.
 */
public class InactivePairCallbacks implements PairCallbacks {
    @Override
    public void showCurrencies(CurrenciesMode mode) {
    }

    @Override
    public void showChart(Pair pair) {
    }

    @Override
    public void showOverride(Pair pair) {

    }

    @Override
    public void showAmountKeypad(Amount amount) {
    }
}
