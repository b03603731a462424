/*
 * An immutable, ordered pair of codes, so EUR/USD and USD/EUR differ in both equality and hashing.
 */
package net.torvitec.exchanger.core;

import com.google.common.base.Objects;

/**
 * A base and a quote code; the price of a pair is how many quote units one base unit buys.
 */
public class Pair {

    private final Code base;
    private final Code quote;

    private Pair(Code base, Code quote) {
        this.base = base;
        this.quote = quote;
    }

    public static Pair from(Code base, Code quote) {
        return new Pair(base, quote);
    }

    public Code getBase() {
        return base;
    }

    public Code getQuote() {
        return quote;
    }

    /**
     * The same codes the other way round: EUR/USD gives USD/EUR.
     */
    public Pair getInverse() {
        // Each call builds a new instance, but equals still finds two inverses of the same pair
        // equal.
        return new Pair(quote, base);
    }

    /**
     * Base and quote letters with a slash between, for example "EUR/USD".
     */
    public String getSymbols() {
        return base.getLetters() + "/" + quote.getLetters();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pair that = (Pair) o;
        // Codes are compared with ==. hashCode hashes the same two fields in the same order, so
        // equal pairs always hash alike.
        return base == that.base && quote == that.quote;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(base, quote);
    }

    @Override
    public String toString() {
        return getSymbols();
    }
}
