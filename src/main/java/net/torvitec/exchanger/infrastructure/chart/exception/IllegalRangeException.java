/*
 * Unchecked exception with no message or cause; its type alone signals the case.
 */
package net.torvitec.exchanger.infrastructure.chart.exception;

public final class IllegalRangeException extends RuntimeException {
}
