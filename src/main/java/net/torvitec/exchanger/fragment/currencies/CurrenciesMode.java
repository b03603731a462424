package net.torvitec.exchanger.fragment.currencies;

/**
 * What the currency list is opened for: managing the rates list, or picking the base or the quote
 * of the pair screen's pair.
 */
public enum CurrenciesMode {
    MANAGE_RATES,
    SELECT_PAIR_BASE,
    SELECT_PAIR_QUOTE
}
