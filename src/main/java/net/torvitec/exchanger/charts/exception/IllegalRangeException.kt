/*
 * Unchecked exception type with no message or cause of its own.
 */
package net.torvitec.exchanger.charts.exception

class IllegalRangeException : RuntimeException()
