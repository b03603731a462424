/*
 * Callback a host implements so a currencies screen can ask it to show rates.
 */
package net.torvitec.exchanger.fragment.currencies.callbacks;

public interface CurrenciesCallbacks {

    public void showRates();

}
