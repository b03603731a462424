/*
 * Orders currencies by their authority text. Each authority resource id is resolved through the
 * given Resources, and the strings are then compared.
 */
package net.torvitec.exchanger.domain.comparators;

import android.content.res.Resources;

import java.util.Comparator;

import net.torvitec.exchanger.domain.Currency;

public class AuthorityComparator implements Comparator<Currency> {

    private final Resources resources;

    public AuthorityComparator(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int compare(Currency currency1, Currency currency2) {
        String authority1 = resources.getString(currency1.getAuthority());
        String authority2 = resources.getString(currency2.getAuthority());
        // String.compareTo compares by character value, so the order is case-sensitive and ignores
        // locale collation.
        return authority1.compareTo(authority2);
    }
}
