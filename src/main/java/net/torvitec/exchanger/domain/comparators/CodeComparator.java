/*
 * Orders currencies by the name of their code constant, using String.compareTo, so the ordering is
 * by character value.
 */
package net.torvitec.exchanger.domain.comparators;

import java.util.Comparator;

import net.torvitec.exchanger.domain.Currency;

public class CodeComparator implements Comparator<Currency> {

    @Override
    public int compare(Currency currency1, Currency currency2) {
        return currency1.getCode().name().compareTo(currency2.getCode().name());
    }
}
