package net.torvitec.exchanger.infrastructure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.domain.constant.IconStyleType;

public class IconImageView extends ImageView {
    /**
     * Rounding radius in dp, converted to pixels by UnitConverter before it reaches the displayer.
     */
    private static final int CIRCLE_RADIUS_DP = 20;
    private static final int RECTANGLE_WIDTH_DP = 64;

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Displays the icon of a currency in the given shape
     *
     * @param shape       Type of the shape
     * @param currency    Currency whose icon is displayed
     * @param imageLoader   Image loader required for bitmap images
     */
    public void display(final IconStyleType shape, final Currency currency, final ImageLoader imageLoader) {
        // Each handled case returns, so only an unhandled shape reaches the exception below; a
        // null shape makes the switch itself throw NullPointerException.
        switch (shape) {
            case CIRCLE:
                displayCircle(currency, imageLoader);
                return;

            case SQUARE:
                displaySquare(currency, imageLoader);
                return;

            case RECTANGLE:
                displayRectangle(currency, imageLoader);
                return;
        }

        throw new UnsupportedOperationException();
    }

    private void displayCircle(final Currency currency, final ImageLoader imageLoader) {
        final DisplayImageOptions options = createRoundedDisplayOptions();
        imageLoader.displayImage("drawable://" + currency.getSquare(), this, options);
    }

    private void displaySquare(final Currency currency, final ImageLoader imageLoader) {
        final Drawable drawable = getContext().getResources().getDrawable(currency.getSquare());
        setImageDrawable(drawable);
    }

    private void displayRectangle(final Currency currency, final ImageLoader imageLoader) {
        resizeToWidth(RECTANGLE_WIDTH_DP);
        final Drawable drawable = getContext().getResources().getDrawable(currency.getRectangle());
        setImageDrawable(drawable);
    }

    private DisplayImageOptions createRoundedDisplayOptions() {
        final float radius = UnitConverter.dipToPixels(getContext(), CIRCLE_RADIUS_DP);
        final RoundedBitmapDisplayer displayer = new RoundedBitmapDisplayer((int) radius);
        return new DisplayImageOptions.Builder().displayer(displayer).build();
    }

    /**
     * getLayoutParams returns null when the view has no params yet, and the width assignment then
     * throws. setLayoutParams is called again so the new width triggers a fresh layout.
     */
    private void resizeToWidth(final int width) {
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (int) UnitConverter.dipToPixels(getContext(), width);
        setLayoutParams(layoutParams);
    }
}
