/*
 * Unchecked exception with no message or cause, about an unacceptable chart range.
 */
package net.torvitec.exchanger.infrastructure.charts.exception

class IllegalRangeException : RuntimeException()
