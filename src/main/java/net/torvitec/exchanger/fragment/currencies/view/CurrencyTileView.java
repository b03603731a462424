package net.torvitec.exchanger.fragment.currencies.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.torvitec.exchanger.Preferences;
import net.torvitec.exchanger.R;
import net.torvitec.exchanger.component.RoboRelativeLayout;
import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.domain.constant.IconStyleType;
import net.torvitec.exchanger.fragment.currencies.CurrenciesMode;
import net.torvitec.exchanger.fragment.currencies.listener.FavouriteOnClickListener;
import net.torvitec.exchanger.infrastructure.Favourites;
import net.torvitec.exchanger.infrastructure.IconImageView;

import roboguice.RoboGuice;

/**
 * Single currency tile in a currencies list. It shows the currency's background, icon, authority,
 * name, code and sign, plus a favourite checkbox in manage-rates mode. The constructors inject
 * preferences and favourites, and initialise fills the already inflated child views. Preferences
 * decide whether a background is drawn and which icon style is used. Favourites decide the
 * checkbox's initial state, and a click listener updates favourites.
 */
public class CurrencyTileView extends RoboRelativeLayout {

    private Currency currency;
    private ImageLoader imageLoader;
    private CurrenciesMode mode;

    @Inject
    private Preferences preferences;

    @Inject
    private Favourites favourites;

    public CurrencyTileView(Context context) {
        super(context);
        RoboGuice.injectMembers(context, this);
    }

    public CurrencyTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoboGuice.injectMembers(context, this);
    }

    /**
     * Call this after the tile's layout children exist, because each setup step looks them up with
     * findViewById. If the tile is initialised again, its views are overwritten and the checkbox
     * listener is replaced.
     */
    public void initialise(Currency currency, ImageLoader imageLoader, CurrenciesMode mode) {
        this.currency = currency;
        this.imageLoader = imageLoader;
        this.mode = mode;

        setupBackground();
        setupIcon();
        setupAuthority();
        setupName();
        setupCode();
        setupCheckboxOnClickListener();
    }

    /**
     * When backgrounds are enabled, the currency's rectangle drawable is shown at 4% alpha, so it
     * reads as a faint watermark behind the text.
     */
    private void setupBackground() {
        if (!preferences.isBackgroundEnabled())
            return;

        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(currency.getRectangle());

        ImageView background = (ImageView)findViewById(R.id.currency_list_tile_background);
        background.setAlpha(0.04f);
        background.setImageDrawable(drawable);
    }

    private void setupIcon() {
        IconImageView iconImageView = (IconImageView)findViewById(R.id.currency_list_tile_icon);
        IconStyleType shapeType = preferences.getIconStyleType();

        iconImageView.display(shapeType, currency, imageLoader);
    }

    private void setupAuthority() {
        TextView country = (TextView)findViewById(R.id.currency_list_tile_authority);
        country.setText(currency.getAuthority());
    }

    private void setupName() {
        TextView name = (TextView)findViewById(R.id.currency_list_tile_name);
        Resources resources = getResources();
        // The currency's name is a string resource id, so it is resolved here against the current
        // locale.
        String text = resources.getString(currency.getName());
        name.setText(text);
    }

    private void setupCode() {
        TextView codeTextView = (TextView)findViewById(R.id.currency_list_tile_code);
        TextView signTextView = (TextView)findViewById(R.id.currency_list_tile_sign);

        codeTextView.setText(currency.getCode().name());
        signTextView.setText(currency.getSign());

        // The checkbox is shown only in MANAGE_RATES mode. Its checked state mirrors whether
        // favourites contain this code, converted from the domain code's enum name into a core
        // Code.
        CheckBox checkbox = (CheckBox)findViewById(R.id.currency_list_tile_checkbox);
        if (mode == CurrenciesMode.MANAGE_RATES) {
            checkbox.setVisibility(View.VISIBLE);

            if (favourites.contains(net.torvitec.exchanger.core.Code.from(currency.getCode().name())))
                checkbox.setChecked(true);
            else
                checkbox.setChecked(false);
        }
        else {
            checkbox.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is attached in every mode, including when the checkbox is GONE.
     */
    private void setupCheckboxOnClickListener() {
        CheckBox checkbox = (CheckBox)findViewById(R.id.currency_list_tile_checkbox);
        FavouriteOnClickListener listener = new FavouriteOnClickListener(getContext(), currency);
        checkbox.setOnClickListener(listener);
    }

}
