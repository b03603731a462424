/*
 * Unchecked exception that wraps the exception passed in as its cause.
 */
package net.torvitec.exchanger.charts.exception

class MalformedDataException(cause: Exception) : RuntimeException(cause)
