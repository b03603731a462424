/*
 * The click listener on a currency tile's favourite checkbox, which writes each change straight to
 * Favourites.
 */
package net.torvitec.exchanger.fragment.currencies.listener;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.google.inject.Inject;

import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.infrastructure.Favourites;

import roboguice.RoboGuice;

/**
 * Adds the tile's currency to the favourites when its checkbox is checked, and removes it when
 * unchecked.
 */
public class FavouriteOnClickListener implements View.OnClickListener {

    private final Currency currency;
    @Inject
    private Favourites favourites;

    public FavouriteOnClickListener(final Context context, final Currency currency) {
        // Injection runs first, so favourites is set before the first click can arrive.
        RoboGuice.injectMembers(context, this);
        this.currency = currency;
    }

    @Override
    public void onClick(final View view) {
        // The two code types are linked by name, so Currency's code name must match a core Code
        // name.
        final Code code = Code.from(currency.getCode().name());
        // CompoundButton toggles before it calls the listener, so this reads the new state.
        if (((CheckBox) view).isChecked())
            favourites.append(code);
        else
            favourites.remove(code);
    }
}
