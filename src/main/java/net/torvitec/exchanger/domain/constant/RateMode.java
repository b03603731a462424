/*
 * Tells Rates whether a pair uses the snapshot price or a stored FIXED rate.
 */
package net.torvitec.exchanger.domain.constant;

public enum RateMode {

    CURRENT,

    FIXED;
}
