/*
 * Implements the rates callback by only logging a warning, so showRates has no other effect.
 */
package net.torvitec.exchanger.fragment.currencies.callbacks;

import android.util.Log;

public class InactiveCurrenciesCallbacks implements CurrenciesCallbacks {

    private static final String LOG_TAG = InactiveCurrenciesCallbacks.class.getSimpleName();

    @Override
    public void showRates() {
        Log.w(LOG_TAG, "showRates()");
    }

}
