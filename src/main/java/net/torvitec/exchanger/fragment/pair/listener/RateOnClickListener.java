/*
 * Turns a tap on the rate view into a showOverride request for one fixed Pair. It uses the same 75
 * ms delay and UI-thread hop as the amount and currency listeners.
 */
package net.torvitec.exchanger.fragment.pair.listener;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.fragment.pair.callbacks.PairCallbacks;

public class RateOnClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Handler handler;
    private final Pair pair;
    private final PairCallbacks callbacks;

    public RateOnClickListener(final Activity activity, final Handler handler, final PairCallbacks callbacks, final Pair pair) {
        this.activity = activity;
        this.handler = handler;
        this.pair = pair;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View view) {
        // Posted Runnables use what code 0, so a rapid second tap replaces the first pending
        // request instead of queueing another one.
        handler.removeMessages(0);
        // The delay is in milliseconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.showOverride(pair);
                    }
                });
            }
        }, 75);
    }
}
