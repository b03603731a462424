/*
 * Fills the rate block of a row with the price and symbols text. It shows a marker only while the
 * rate mode is FIXED, and wires a tap on the rate view to the element's rate listener.
 */
package net.torvitec.exchanger.fragment.pair.renderer.children;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.domain.constant.RateMode;
import net.torvitec.exchanger.fragment.pair.PairElement;
import net.torvitec.exchanger.fragment.pair.renderer.Renderable;

public class RateRenderer implements Renderable {
    private final View view;
    private final PairElement element;

    public RateRenderer(final View view, final PairElement element) {
        this.view = view;
        this.element = element;
    }

    @Override
    public void render() {
        renderPrice();
        renderOverrideIndicator();
        renderSymbols();
        attachOnClickListener();
    }

    private void renderPrice() {
        TextView price = (TextView) view.findViewById(R.id.pair_item_price);
        price.setText(element.getPrice());
    }

    private void renderOverrideIndicator() {
        ImageView indicator = (ImageView) view.findViewById(R.id.pair_item_indicator_override);

        // Any mode other than FIXED, including null, hides the marker. Comparing with == is
        // correct for enum constants.
        if (element.getOverride() == RateMode.FIXED) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE frees the marker's space in the layout.
            indicator.setVisibility(View.GONE);
        }
    }

    private void renderSymbols() {
        TextView symbols = (TextView) view.findViewById(R.id.pair_item_symbols);
        symbols.setText(element.getSymbols());
    }

    private void attachOnClickListener() {
        View rate = view.findViewById(R.id.pair_item_rate);
        // pair_item_rate is the tap target, not the price text, so its bounds decide where a tap
        // opens the override.
        rate.setOnClickListener(element.getRateListener());
    }
}
