/*
 * Gson model of one quote's fields; both values stay text and are null when absent.
 */
package net.torvitec.exchanger.source.yahoo.model;

/**
 * A quote's symbol, such as "EUR=X", and its price in units per USD, as text.
 */
public class Fields {

    private String symbol;
    private String price;

    public String getSymbol() {
        return symbol;
    }

    public String getPrice() {
        return price;
    }
}
