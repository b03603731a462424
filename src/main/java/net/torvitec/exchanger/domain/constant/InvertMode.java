/*
 * Kept per rate in Rate, next to its price and amount.
 */
package net.torvitec.exchanger.domain.constant;

/**
 * How a pair's price is shown. AUTO is settled by Rates into INVERT or NONE on first pricing.
 */
public enum InvertMode {
    AUTO,
    INVERT,
    NONE
}
