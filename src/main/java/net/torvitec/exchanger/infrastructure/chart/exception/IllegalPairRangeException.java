/*
 * Unchecked exception with no message or cause; MasterChartSource throws it when no provider
 * serves the request.
 */
package net.torvitec.exchanger.infrastructure.chart.exception;

public final class IllegalPairRangeException extends RuntimeException {
}
