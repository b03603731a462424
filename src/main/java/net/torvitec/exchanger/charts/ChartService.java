/*
 * Implemented here by YahooChartService, which answers from both codes of the pair.
 */
package net.torvitec.exchanger.charts;

import net.torvitec.exchanger.core.Pair;

/**
 * Whether charts exist for a pair: the older pair screen hides its chart action where they don't.
 */
public interface ChartService {
    boolean isAvailable(Pair pair);
}
