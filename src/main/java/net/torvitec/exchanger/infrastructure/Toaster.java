/*
 * Shows short toast messages through the injected context, such as the notice that a currency was
 * removed from favourites.
 */
package net.torvitec.exchanger.infrastructure;

import android.content.Context;
import android.widget.Toast;

import com.google.inject.Inject;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.core.Code;

public class Toaster {
    @Inject
    private Context context;

    public void showRemovedFromFavourites(final Code currency) {
        String text = context.getResources().getString(R.string.toast_favourites_remove);
        // The localized string is a format pattern whose argument is the currency's letters.
        final String format = String.format(text, currency.getLetters());
        showToast(format);
    }

    private void showToast(final String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
