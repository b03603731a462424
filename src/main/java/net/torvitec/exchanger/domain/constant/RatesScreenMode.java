/*
 * Names three rates screen modes: composite, amount and rate, in declared order.
 */
package net.torvitec.exchanger.domain.constant;

public enum RatesScreenMode {
    COMPOSITE,
    AMOUNT,
    RATE
}
