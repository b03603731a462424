/*
 * Picks the comparator for a currency sort type and supplies the injected Resources when authority
 * ordering is needed.
 */
package net.torvitec.exchanger.domain.comparators;

import android.content.res.Resources;

import com.google.inject.Inject;

import java.util.Comparator;

import net.torvitec.exchanger.domain.Currency;
import net.torvitec.exchanger.domain.constant.CurrencyOrderType;

public class ComparatorFactory {

    @Inject
    private Resources resources;

    public Comparator<Currency> createComparatorFor(CurrencyOrderType type) {
        // Any type other than CODE, COUNTRY included, gets authority ordering.
        if (type == CurrencyOrderType.CODE) return new CodeComparator();
        return new AuthorityComparator(resources);
    }
}
