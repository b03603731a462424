/*
 * Sort types for currency lists; CurrencyOrder maps each to a full order.
 */
package net.torvitec.exchanger.domain.constant;

public enum CurrencyOrderType {
    CODE,
    COUNTRY
}
