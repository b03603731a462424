/*
 * Fills the currency block of a row with the thumbnail icon and the authority and name text. It
 * also makes the currency area a tap target that leads to the element's currency listener.
 */
package net.torvitec.exchanger.fragment.pair.renderer.children;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.fragment.pair.PairElement;
import net.torvitec.exchanger.fragment.pair.renderer.Renderable;

public class CurrencyRenderer implements Renderable {
    private final View view;
    private final PairElement element;

    public CurrencyRenderer(final View view, final PairElement element) {
        this.view = view;
        this.element = element;
    }

    @Override
    public void render() {
        renderThumbnail();
        renderAuthority();
        renderName();
        attachOnClickListener();
    }

    private void renderThumbnail() {
        ImageView thumbnail = (ImageView) view.findViewById(R.id.pair_item_icon);
        // BackgroundRenderer gives the same drawable to the background image. It fades that image
        // view, not the drawable, so this icon stays fully opaque.
        thumbnail.setImageDrawable(element.getThumbnail());
    }

    private void renderAuthority() {
        TextView authority = (TextView) view.findViewById(R.id.pair_item_authority);
        // setText replaces the previous value each render, so a reused view shows only the current
        // element's data.
        authority.setText(element.getAuthority());
    }

    private void renderName() {
        TextView name = (TextView) view.findViewById(R.id.pair_item_name);
        name.setText(element.getName());
    }

    private void attachOnClickListener() {
        View area = view.findViewById(R.id.pair_item_currency_area);
        // The listener covers the whole currency area, not just the icon or the name.
        area.setOnClickListener(element.getCurrencyListener());
    }
}
