/*
 * Each value names one screen that the activity can open on.
 */
package net.torvitec.exchanger.domain.constant;

/**
 * The screen the activity opens first: the one the user last saw.
 */
public enum InitialScreen {
    RATES,
    PAIRS
}
