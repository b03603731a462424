/*
 * Unchecked exception with no message or cause, signalling missing chart data.
 */
package net.torvitec.exchanger.infrastructure.charts.exception

class EmptyDataException: RuntimeException()
