/*
 * Applies a drag-and-drop reorder to Rates and ends the rates action mode once an item actually
 * changed position.
 */
package net.torvitec.exchanger.fragment.rates.listener;

import com.mobeta.android.dslv.DragSortListView;

import net.torvitec.exchanger.domain.Rates;
import net.torvitec.exchanger.fragment.rates.RatesFragment;

public class DragSortDropListener implements DragSortListView.DropListener {

    private final Rates rates;
    private final RatesFragment.RatesActionModeCallback callback;

    public DragSortDropListener(final Rates rates, final RatesFragment.RatesActionModeCallback callback) {
        this.rates = rates;
        this.callback = callback;
    }

    @Override
    public void drop(final int from, final int to) {
        rates.move(from, to);

        // Dropping an item back where it started still calls move but leaves the action mode open.
        if (from != to) {
            callback.finish();
        }
    }
}
