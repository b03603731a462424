/*
 * Declares the four requests a pair row can make: choose currencies in a mode, show a chart,
 * override a rate, or edit an amount.
 */
package net.torvitec.exchanger.fragment.pair.callbacks;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.fragment.currencies.CurrenciesMode;

public interface PairCallbacks {
    void showCurrencies(CurrenciesMode mode);

    void showChart(Pair pair);

    void showOverride(Pair pair);

    void showAmountKeypad(Amount amount);
}
