/*
 * Opens a currency's Wikipedia link in whichever app handles ACTION_VIEW. The link text comes from
 * a string resource. A value that does not start with "http" is treated as relative and gets the
 * w_prefix resource put in front.
 */
package net.torvitec.exchanger.fragment.pair.listener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.domain.Currency;

public class WikipediaButtonOnClickListener implements View.OnClickListener {
    private final Context context;
    private final Currency currency;

    public WikipediaButtonOnClickListener(final Context context, final Currency currency) {
        this.context = context;
        this.currency = currency;
    }

    @Override
    public void onClick(final View view) {
        final String url = createWikipediaUrl();
        final Uri uri = Uri.parse(url);
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(uri);
        context.startActivity(i);
    }

    /**
     * This method is public, so the link can be built without a tap. It reads resources through
     * the stored context each time it is called.
     */
    public String createWikipediaUrl() {
        final Resources resources = context.getResources();
        // getWikipedia returns a string resource id, not the text itself.
        String value = resources.getString(currency.getWikipedia());

        if (!value.startsWith("http")) {
            String prefix = resources.getString(R.string.w_prefix);
            value = prefix + value;
        }

        return value;
    }
}
