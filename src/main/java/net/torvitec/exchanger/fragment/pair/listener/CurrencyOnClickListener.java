/*
 * Turns a tap on the currency area into a showCurrencies request in a fixed mode. The request runs
 * 75 ms later on the UI thread. Each tap first clears any request still pending on the handler,
 * including one from another listener that was built with the same Handler.
 */
package net.torvitec.exchanger.fragment.pair.listener;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import net.torvitec.exchanger.fragment.currencies.CurrenciesMode;
import net.torvitec.exchanger.fragment.pair.callbacks.PairCallbacks;

public class CurrencyOnClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Handler handler;
    private final PairCallbacks callbacks;
    private final CurrenciesMode mode;

    public CurrencyOnClickListener(final Activity activity, final Handler handler, final PairCallbacks callbacks, final CurrenciesMode mode) {
        this.activity = activity;
        this.handler = handler;
        this.callbacks = callbacks;
        this.mode = mode;
    }

    @Override
    public void onClick(final View view) {
        // Posted Runnables use what code 0, so this removes an earlier delayed show request that
        // has not run yet.
        handler.removeMessages(0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler may not deliver on the main thread, so this hop makes sure the
                // callback touches UI on the right thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.showCurrencies(mode);
                    }
                });
            }
        }, 75);
    }
}
