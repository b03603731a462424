/*
 * Two sticky amount choices: the last entered amount or the base currency.
 */
package net.torvitec.exchanger.domain.constant;

public enum StickyAmountType {
    LAST_ENTERED,
    BASE_CURRENCY
}
