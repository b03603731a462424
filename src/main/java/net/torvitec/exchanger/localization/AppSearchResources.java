/*
 * Supplies display strings for search. Country names, code names and code signs are looked up as
 * Android string resource ids in CountryResources and CodeResources, then resolved through the
 * given Context. The stored locale is returned unchanged and plays no part in picking these
 * strings, which follow the Context's own resources.
 */
package net.torvitec.exchanger.localization;

import android.content.Context;

import java.util.Locale;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.country.Country;
import net.torvitec.exchanger.infrastructure.localization.SearchResources;
import net.torvitec.exchanger.resources.CountryResources;
import net.torvitec.exchanger.ui.resources.CodeResources;

public final class AppSearchResources implements SearchResources {
    private final Context context;
    private final Locale locale;

    public AppSearchResources(Context context, Locale locale) {
        this.context = context;
        this.locale = locale;
    }

    @Override
    public String getCountryName(Country country) {
        int stringId = CountryResources.INSTANCE.findName(country);
        return context.getString(stringId);
    }

    @Override
    public String getName(Code code) {
        // CodeResources.get(code) returns an entry holding both a name id and a sign id; getSign
        // reads the other id from the same entry.
        int stringResId = CodeResources.INSTANCE.get(code).getName();
        return context.getString(stringResId);
    }

    @Override
    public String getSign(Code code) {
        int stringResId = CodeResources.INSTANCE.get(code).getSign();
        return context.getString(stringResId);
    }

    @Override
    public Locale locale() {
        return locale;
    }
}
