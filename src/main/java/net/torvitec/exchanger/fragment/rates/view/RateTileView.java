/*
 * Renders one rate as a list tile: the quote currency's authority and name on the left, and on the
 * right an amount, a price or pair symbols, depending on the rates screen mode preference.
 * initialise must run on every bind; it looks up the child views and stores the rate, the mode and
 * the loader. It then sets the background, icon and texts, all of which read those fields. A BASE
 * tile shows no price or symbols and no invert indicator, and its divider is visible.
 */
package net.torvitec.exchanger.fragment.rates.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

import net.torvitec.exchanger.Preferences;
import net.torvitec.exchanger.R;
import net.torvitec.exchanger.component.RoboRelativeLayout;
import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.domain.Rate;
import net.torvitec.exchanger.domain.constant.IconStyleType;
import net.torvitec.exchanger.domain.constant.InvertMode;
import net.torvitec.exchanger.domain.constant.RateMode;
import net.torvitec.exchanger.domain.constant.RatesScreenMode;
import net.torvitec.exchanger.infrastructure.BigDecimalMath;
import net.torvitec.exchanger.infrastructure.CurrencyRegistry;
import net.torvitec.exchanger.infrastructure.IconImageView;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

public class RateTileView extends RoboRelativeLayout {

    @Inject
    private Preferences preferences;

    @Inject
    private WriteableDataStorage storage;

    /**
     * Maps the quote's letters to a Currency for its name, authority, sign, digits, icon and
     * background drawable.
     */
    @Inject
    private CurrencyRegistry currencyRegistry;

    private TextView topLeftTextView;
    private TextView topRightTextView;
    private TextView bottomLeftTextView;
    private TextView bottomRightTextView;
    private TextView amountSignTextView;

    private ImageView invertIndicatorImageView;
    private ImageView stickyIndicatorImageView;
    private ImageView overrideIndicatorImageView;

    private IconImageView iconImageView;
    private ImageLoader imageLoader;

    private View dividerView;

    /**
     * Set by initialise and read by every setup and obtain method, so they are null until the
     * first initialise.
     */
    private Rate rate;
    private Mode mode;

    /**
     * RatesAdapter passes BASE for the tile at position 0 and QUOTE for all others.
     */
    public enum Mode {BASE, QUOTE}

    public RateTileView(final Context context) {
        super(context);
    }

    public RateTileView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Repeated on every initialise, so a recycled tile rebinds its view references before any
     * setup step uses them.
     */
    private void injectViews() {
        iconImageView = (IconImageView) findViewById(R.id.rates_list_tile_icon);
        bottomLeftTextView = (TextView) findViewById(R.id.rates_list_tile_name);
        topLeftTextView = (TextView) findViewById(R.id.rates_list_tile_authority);
        topRightTextView = (TextView) findViewById(R.id.rates_list_tile_amount_or_rate);
        bottomRightTextView = (TextView) findViewById(R.id.rates_list_tile_sign_or_symbols);
        amountSignTextView = (TextView) findViewById(R.id.rates_list_tile_amount_sign);
        overrideIndicatorImageView = (ImageView) findViewById(R.id.rates_list_tile_indicator_override);
        stickyIndicatorImageView = (ImageView) findViewById(R.id.rates_list_tile_indicator_sticky);
        invertIndicatorImageView = (ImageView) findViewById(R.id.rates_list_tile_indicator_invert);
        dividerView = findViewById(R.id.rates_base_divider);
    }

    /**
     * The fields are assigned before the setup calls because those methods take the rate, mode and
     * loader from fields, not from parameters.
     */
    public void initialise(final Rate rate, final Mode mode, final ImageLoader loader) {
        injectViews();

        this.rate = rate;
        this.mode = mode;
        this.imageLoader = loader;

        setupBackground();
        setupIcon();
        setupView();
    }

    private void setupBackground() {
        // With the preference off nothing is changed here; with it on, the quote currency's
        // rectangle drawable is drawn at 4% opacity.
        if (preferences.isBackgroundEnabled()) {
            final Currency currency = currencyRegistry.findByCode(rate.getQuote().getLetters());
            final Drawable drawable = getContext().getResources().getDrawable(currency.getRectangle());
            final ImageView backgroundView = (ImageView) findViewById(R.id.rates_list_tile_background);

            backgroundView.setAlpha(0.04f);
            backgroundView.setImageDrawable(drawable);
        }
    }

    private void setupIcon() {
        final IconStyleType iconStyleType = preferences.getIconStyleType();
        final Currency currency = currencyRegistry.findByCode(rate.getQuote().getLetters());

        iconImageView.display(iconStyleType, currency, imageLoader);
    }

    private void setupView() {
        final RatesScreenMode ratesScreenMode = preferences.getRatesScreenMode();
        final Currency quote = currencyRegistry.findByCode(rate.getQuote().getLetters());

        topLeftTextView.setText(quote.getAuthority());
        bottomLeftTextView.setText(quote.getName());

        // The override indicator is set in every screen mode, unlike the sticky and invert
        // indicators, which each branch handles.
        setupOverrideIndicator();

        // Each branch gives the amount sign, sticky and invert indicators a definite visibility,
        // so a recycled tile keeps none from its previous rate; any other mode value throws.
        switch (ratesScreenMode) {
            case COMPOSITE:
                setupViewCompositeMode(quote);
                break;
            case AMOUNT:
                setupViewAmountMode(quote);
                break;
            case RATE:
                setupViewRateMode();
                break;
            default:
                throw new UnsupportedOperationException();
        }

        setupDivider();
    }

    /**
     * Composite mode shows the amount with its sign on top and the price below; on the base tile
     * the price text is empty.
     */
    private void setupViewCompositeMode(final Currency quote) {
        amountSignTextView.setVisibility(View.VISIBLE);

        setupStickyIndicator();
        setupInvertIndicator();

        final Resources resources = getContext().getResources();

        final String sign = resources.getString(quote.getSign());
        amountSignTextView.setText(sign);

        final String amountText = obtainAmountText(quote);
        topRightTextView.setText(amountText);

        final String priceText = obtainPriceText();
        bottomRightTextView.setText(priceText);
    }

    /**
     * Amount mode shows the amount on top and the currency sign below, with no price and no invert
     * indicator.
     */
    private void setupViewAmountMode(final Currency quote) {
        amountSignTextView.setVisibility(View.GONE);
        setupStickyIndicator();
        invertIndicatorImageView.setVisibility(View.GONE);

        final String amountText = obtainAmountText(quote);
        topRightTextView.setText(amountText);

        final Resources resources = getContext().getResources();
        final String sign = resources.getString(quote.getSign());
        bottomRightTextView.setText(sign);
    }

    /**
     * Rate mode shows the price on top and the pair symbols below, both empty on the base tile,
     * and never shows the sticky indicator.
     */
    private void setupViewRateMode() {
        amountSignTextView.setVisibility(View.GONE);
        stickyIndicatorImageView.setVisibility(View.GONE);
        setupInvertIndicator();

        final String priceText = obtainPriceText();
        topRightTextView.setText(priceText);

        final String symbols = obtainSymbols();
        bottomRightTextView.setText(symbols);
    }

    /**
     * Significant figures for the price: 5, or 4 when the price is below 1. For example, 1.2345
     * keeps 5 figures, while 0.81234 keeps 4.
     */
    private int calculateFigures(final BigDecimal price) {
        int figures = 5;

        if (price.compareTo(BigDecimal.ONE) < 0) {
            figures--;
        }

        return figures;
    }

    private boolean isGrouped() {
        return preferences.isGroupingEnabled();
    }

    private void setupOverrideIndicator() {
        // Visible only for rates in FIXED rate mode.
        if (rate.getRateMode() == RateMode.FIXED) {
            overrideIndicatorImageView.setVisibility(View.VISIBLE);
        } else {
            overrideIndicatorImageView.setVisibility(View.GONE);
        }
    }

    private void setupStickyIndicator() {
        final Amount sticky = storage.getSticky();

        // Marks the tile whose quote currency matches the code of the stored sticky amount.
        if (rate.getQuote().equals(sticky.getCode())) {
            stickyIndicatorImageView.setVisibility(View.VISIBLE);
        } else {
            stickyIndicatorImageView.setVisibility(View.GONE);
        }
    }

    private void setupInvertIndicator() {
        // Hidden on the base tile and for rates with InvertMode.NONE; shown for any other invert
        // mode on a quote tile.
        if (mode == Mode.BASE || rate.getInvert() == InvertMode.NONE) {
            invertIndicatorImageView.setVisibility(View.GONE);
        } else {
            invertIndicatorImageView.setVisibility(View.VISIBLE);
        }
    }

    private String obtainAmountText(final Currency quote) {
        // Decimal places come from the quote currency's digits, and grouping separators follow the
        // preference.
        return BigDecimalMath.toLocalizedString(rate.getAmount().getQuantity(), quote.getDigits(), isGrouped());
    }

    private String obtainPriceText() {
        if (mode == Mode.BASE)
            return "";

        // Rounded to significant figures chosen by the size of the price, not to the currency's
        // fixed decimal places.
        BigDecimal price = obtainPrice();
        final int figures = calculateFigures(price);

        return BigDecimalMath.toSignificantDigitsLocalizedString(price, figures, isGrouped());
    }

    private BigDecimal obtainPrice() {
        // InvertMode.NONE shows the rate's price; any other invert mode shows its inverse price.
        return rate.getInvert() == InvertMode.NONE ? rate.getPrice() : rate.getPriceInverse();
    }

    private String obtainSymbols() {
        if (mode == Mode.BASE)
            return "";

        Pair pair = rate.getPair();
        // Follows the same orientation rule as the price, so an inverted rate shows the inverse
        // pair's symbols.
        return rate.getInvert() == InvertMode.NONE ? pair.getSymbols() : pair.getInverse().getSymbols();
    }

    private void setupDivider() {
        // Only the base tile shows the divider.
        if (mode == Mode.BASE) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }
}
