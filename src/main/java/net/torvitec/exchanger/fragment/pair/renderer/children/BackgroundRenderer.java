/*
 * Shows the element's thumbnail as a faint, cropped backdrop when getBackground is true, and
 * clears the image otherwise.
 */
package net.torvitec.exchanger.fragment.pair.renderer.children;

import android.view.View;
import android.widget.ImageView;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.fragment.pair.PairElement;
import net.torvitec.exchanger.fragment.pair.renderer.Renderable;

public class BackgroundRenderer implements Renderable {
    private final View view;
    private final PairElement element;

    public BackgroundRenderer(final View view, final PairElement element) {
        this.view = view;
        this.element = element;
    }

    @Override
    public void render() {
        final ImageView background = (ImageView) view.findViewById(R.id.pair_item_currency_background);

        if (element.getBackground()) {
            renderEnabled(background, element);
        } else {
            renderDisabled(background);
        }
    }

    private void renderEnabled(final ImageView background, final PairElement element) {
        // At 0.04 the view draws at 4% opacity. This is View alpha, so the shared thumbnail
        // drawable is not changed.
        background.setAlpha(0.04f);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageDrawable(element.getThumbnail());
    }

    /**
     * Only the drawable is cleared. Alpha and scale type keep their last values and are set again
     * on the next enabled render.
     */
    private void renderDisabled(final ImageView background) {
        background.setImageDrawable(null);
    }
}
