/*
 * Unchecked exception that wraps the underlying exception as its cause.
 */
package net.torvitec.exchanger.infrastructure.charts.exception

class MalformedDataException(cause: Exception) : RuntimeException(cause)
