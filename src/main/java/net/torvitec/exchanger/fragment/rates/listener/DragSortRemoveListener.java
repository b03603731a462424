/*
 * Handles a drag-sort removal: it drops the rate from Rates, shows a toast naming the removed
 * quote currency, and stops further removals once one rate remains.
 */
package net.torvitec.exchanger.fragment.rates.listener;

import android.content.Context;

import com.google.inject.Inject;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import net.torvitec.exchanger.domain.Rate;
import net.torvitec.exchanger.domain.Rates;
import net.torvitec.exchanger.infrastructure.Toaster;

import roboguice.RoboGuice;

public class DragSortRemoveListener implements DragSortListView.RemoveListener {

    private final Rates rates;
    private final DragSortController controller;
    @Inject
    private Toaster toaster;

    public DragSortRemoveListener(final Context context, final Rates rates, final DragSortController controller) {
        // Fills the injected Toaster field from the context's injector, since remove relies on it.
        RoboGuice.injectMembers(context, this);

        this.rates = rates;
        this.controller = controller;
    }

    @Override
    public void remove(final int index) {
        // Read before removing, because after rates.remove the same index points at a different
        // rate or at none.
        final Rate rate = rates.getRate(index);
        rates.remove(index);

        if (rates.getCount() == 1) {
            controller.setRemoveEnabled(false);
        }

        toaster.showRemovedFromFavourites(rate.getQuote());
    }
}
