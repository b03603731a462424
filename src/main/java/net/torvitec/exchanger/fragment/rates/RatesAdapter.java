/*
 * Feeds Rate items into a list as RateTileView tiles, handing each tile its rate, a BASE or QUOTE
 * mode and the shared ImageLoader; the first position is always drawn as the base and all others
 * as quotes.
 */
package net.torvitec.exchanger.fragment.rates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.component.RoboArrayAdapter;
import net.torvitec.exchanger.domain.AbstractListAdapter;
import net.torvitec.exchanger.domain.Rate;
import net.torvitec.exchanger.fragment.rates.view.RateTileView;

public class RatesAdapter extends RoboArrayAdapter<Rate> implements AbstractListAdapter<Rate> {

    private final ImageLoader imageLoader;

    public RatesAdapter(final Context context, final ImageLoader loader) {
        super(context, 0, R.id.rates_list_tile_sign_or_symbols);
        imageLoader = loader;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final Rate rate = getItem(position);
        final RateTileView view = (RateTileView) inflateView(convertView);
        // Position 0 is the base tile, so whichever rate sits at the top gets the BASE look.
        final RateTileView.Mode mode = (position == 0) ? RateTileView.Mode.BASE : RateTileView.Mode.QUOTE;

        view.initialise(rate, mode, imageLoader);

        return view;
    }

    /**
     * Reuses a recycled view only when it is already a RateTileView; otherwise it inflates a fresh
     * tile, whose root getView casts to RateTileView.
     */
    private View inflateView(final View convertView) {
        return (convertView != null && convertView instanceof RateTileView)
                ? convertView
                : View.inflate(getContext(), R.layout.rates_list_tile, null);
    }
}
