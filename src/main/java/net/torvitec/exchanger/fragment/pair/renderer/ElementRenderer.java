/*
 * Fills one pair row from a PairElement by running five child renderers in a fixed order:
 * background, currency, amount, rate, buttons. Each child finds its own views by distinct ids
 * under the shared root view. Each then sets text, images, visibility or click listeners taken
 * from the element.
 */
package net.torvitec.exchanger.fragment.pair.renderer;

import android.view.View;

import com.google.common.collect.ImmutableList;

import net.torvitec.exchanger.fragment.pair.PairElement;
import net.torvitec.exchanger.fragment.pair.renderer.children.AmountRenderer;
import net.torvitec.exchanger.fragment.pair.renderer.children.BackgroundRenderer;
import net.torvitec.exchanger.fragment.pair.renderer.children.ButtonRenderer;
import net.torvitec.exchanger.fragment.pair.renderer.children.CurrencyRenderer;
import net.torvitec.exchanger.fragment.pair.renderer.children.RateRenderer;

public class ElementRenderer implements Renderable {
    private final View view;
    private final PairElement element;

    public ElementRenderer(final View view, final PairElement element) {
        this.view = view;
        this.element = element;
    }

    @Override
    public void render() {
        // The children are created fresh on every call, so no renderer state carries over between
        // renders. ImmutableList.of rejects null entries.
        final ImmutableList<Renderable> children = ImmutableList.<Renderable>of(new BackgroundRenderer(view, element), new CurrencyRenderer(view, element), new AmountRenderer(view, element), new RateRenderer(view, element), new ButtonRenderer(view, element));
        for (Renderable renderable : children) {
            renderable.render();
        }
    }
}
