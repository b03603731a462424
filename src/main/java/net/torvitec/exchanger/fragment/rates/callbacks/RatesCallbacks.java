/*
 * Requests the rates list sends to its host; RatesListOnItemClickListener calls showAmountKeypad
 * with a rate's amount or showOverride with a pair.
 */
package net.torvitec.exchanger.fragment.rates.callbacks;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.fragment.currencies.CurrenciesMode;

public interface RatesCallbacks {

    public void showCurrencies(final CurrenciesMode mode);

    public void showPair(final Pair pair);

    public void showAmountKeypad(final Amount amount);

    public void showOverride(final Pair pair);
}
