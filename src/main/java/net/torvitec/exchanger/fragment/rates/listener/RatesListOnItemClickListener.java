/*
 * Turns a tap on a rate tile into a host request chosen by the screen mode fixed at construction:
 * the amount keypad in COMPOSITE or AMOUNT mode, otherwise the override screen for the tapped
 * pair.
 */
package net.torvitec.exchanger.fragment.rates.listener;

import android.view.View;
import android.widget.AdapterView;

import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.domain.Rate;
import net.torvitec.exchanger.domain.constant.InvertMode;
import net.torvitec.exchanger.domain.constant.RatesScreenMode;
import net.torvitec.exchanger.fragment.rates.RatesAdapter;
import net.torvitec.exchanger.fragment.rates.callbacks.RatesCallbacks;

public class RatesListOnItemClickListener implements AdapterView.OnItemClickListener {

    private final RatesAdapter adapter;
    private final RatesCallbacks callbacks;
    private final RatesScreenMode ratesScreenMode;

    public RatesListOnItemClickListener(final RatesAdapter adapter, final RatesCallbacks callbacks, final RatesScreenMode ratesScreenMode) {
        this.adapter = adapter;
        this.callbacks = callbacks;
        this.ratesScreenMode = ratesScreenMode;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final Rate rate = adapter.getItem(position);
        Pair pair = rate.getPair();

        // The pair is flipped for inverted rates so the override screen gets it in the orientation
        // the tile shows; the keypad path does not use it.
        if (rate.getInvert() == InvertMode.INVERT)
            pair = pair.getInverse();

        if (ratesScreenMode == RatesScreenMode.COMPOSITE || ratesScreenMode == RatesScreenMode.AMOUNT) {
            callbacks.showAmountKeypad(rate.getAmount());
        } else {
            callbacks.showOverride(pair);
        }
    }
}
