/*
 * Writes the element's sign and amount text into the row and attaches the element's amount
 * listener to the amount area.
 */
package net.torvitec.exchanger.fragment.pair.renderer.children;

import android.view.View;
import android.widget.TextView;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.fragment.pair.PairElement;
import net.torvitec.exchanger.fragment.pair.renderer.Renderable;

public class AmountRenderer implements Renderable {
    private final View view;
    private final PairElement element;

    public AmountRenderer(final View view, final PairElement element) {
        this.view = view;
        this.element = element;
    }

    @Override
    public void render() {
        renderSign();
        renderAmount();
        attachAmountOnClickListener();
    }

    private void renderSign() {
        // Each lookup assumes the root view contains this id. A missing id yields null, and render
        // then throws.
        TextView sign = (TextView) view.findViewById(R.id.pair_item_sign);
        sign.setText(element.getSign());
    }

    private void renderAmount() {
        TextView amount = (TextView) view.findViewById(R.id.pair_item_amount);
        amount.setText(element.getAmount());
    }

    private void attachAmountOnClickListener() {
        View area = view.findViewById(R.id.pair_item_amount_area);
        // This replaces any listener that an earlier render set on this view, so a stale amount
        // cannot be opened.
        area.setOnClickListener(element.getAmountListener());
    }
}
