/*
 * Turns a tap on the amount area into a request to open the keypad for one fixed Amount. The
 * request waits 75 ms on a Handler and then moves to the UI thread. A newer tap cancels a request
 * still pending on that handler.
 */
package net.torvitec.exchanger.fragment.pair.listener;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.fragment.pair.callbacks.PairCallbacks;

public class AmountOnClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Handler handler;
    private final PairCallbacks callbacks;
    private final Amount amount;

    public AmountOnClickListener(final Activity activity, final Handler handler, final PairCallbacks callbacks, final Amount amount) {
        this.activity = activity;
        this.handler = handler;
        this.callbacks = callbacks;
        this.amount = amount;
    }

    @Override
    public void onClick(final View view) {
        // Runnables given to postDelayed travel as messages with what code 0, so this drops a
        // request still waiting from an earlier tap on any listener built with the same handler.
        handler.removeMessages(0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs the callback at once if this is already the main thread, and
                // otherwise queues it there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.showAmountKeypad(amount);
                    }
                });
            }
        }, 75);
    }
}
