/*
 * Implements every RatesCallbacks method with an empty body, so any request sent through it, such
 * as showing the keypad or an override, has no effect.
 */
package net.torvitec.exchanger.fragment.rates.callbacks;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.fragment.currencies.CurrenciesMode;

public class InactiveRatesCallbacks implements RatesCallbacks {

    @Override
    public void showCurrencies(final CurrenciesMode mode) {
    }

    @Override
    public void showPair(final Pair pair) {
    }

    @Override
    public void showAmountKeypad(final Amount amount) {
    }

    @Override
    public void showOverride(final Pair pair) {
    }
}
