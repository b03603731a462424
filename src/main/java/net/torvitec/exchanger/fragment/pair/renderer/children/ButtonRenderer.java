/*
 * Wires the row's two buttons. The Wikipedia button always takes the element's listener. The
 * banknotes button is shown with its listener only when the element supplies one, and is hidden
 * with no listener otherwise.
 */
package net.torvitec.exchanger.fragment.pair.renderer.children;

import android.view.View;
import android.widget.TextView;

import com.google.common.base.Optional;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.fragment.pair.PairElement;
import net.torvitec.exchanger.fragment.pair.listener.BanknotesButtonOnClickListener;
import net.torvitec.exchanger.fragment.pair.renderer.Renderable;

public class ButtonRenderer implements Renderable {
    private final View view;
    private final PairElement element;

    public ButtonRenderer(final View view, final PairElement element) {
        this.view = view;
        this.element = element;
    }

    @Override
    public void render() {
        renderWikipedia();
        renderBanknotes();
    }

    private void renderWikipedia() {
        TextView button = (TextView) view.findViewById(R.id.pair_item_button_wikipedia);
        // If getWikipediaListener returns null, the button loses any listener set by an earlier
        // render.
        button.setOnClickListener(element.getWikipediaListener());
    }

    private void renderBanknotes() {
        TextView button = (TextView) view.findViewById(R.id.pair_item_button_banknotes);
        // This is Guava's Optional: absent means the currency has no banknotes screen.
        Optional<BanknotesButtonOnClickListener> listener = element.getBanknotesListener();

        if (listener.isPresent()) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(listener.get());
        } else {
            button.setVisibility(View.GONE);
            // Clearing the listener keeps a hidden button from keeping one set when a different
            // element was rendered into this view.
            button.setOnClickListener(null);
        }
    }
}
