/*
 * An immutable row value that instances come only from through from. It stores the price as given
 * and derives the inverse price on request rather than keeping both.
 */
package net.torvitec.exchanger.domain;

import java.math.BigDecimal;

import net.torvitec.exchanger.core.Amount;
import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.Pair;
import net.torvitec.exchanger.domain.constant.InvertMode;
import net.torvitec.exchanger.domain.constant.RateMode;
import net.torvitec.exchanger.infrastructure.BigDecimalMath;

/**
 * One row of the rates list: the pair's price, how it is shown, and the amount in the quote.
 */
public class Rate {

    private final Pair pair;
    private final RateMode rateMode;
    private final BigDecimal price;
    private final Amount amount;
    /**
     * Stored exactly as passed in; this class never turns AUTO into INVERT or NONE.
     */
    private final InvertMode invert;

    private Rate(Pair pair, RateMode rateMode, BigDecimal price, Amount amount, InvertMode invert) {
        this.pair = pair;
        this.rateMode = rateMode;
        this.price = price;
        this.amount = amount;
        this.invert = invert;
    }

    public static Rate from(Pair pair, RateMode rateMode, BigDecimal price, Amount amount, InvertMode invert) {
        return new Rate(pair, rateMode, price, amount, invert);
    }

    public Pair getPair() {
        return pair;
    }

    /**
     * A shortcut to the pair's quote code.
     */
    public Code getQuote() {
        return pair.getQuote();
    }

    public RateMode getRateMode() {
        return rateMode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * The price of the inverse pair; zero for a zero price.
     */
    public BigDecimal getPriceInverse() {
        // Worked out from the final price on every call, so it always matches the price. For a
        // price of 0.8 it gives 1.25, subject to BigDecimalMath's rounding.
        return BigDecimalMath.reciprocal(price);
    }

    public Amount getAmount() {
        return amount;
    }

    public InvertMode getInvert() {
        return invert;
    }
}
