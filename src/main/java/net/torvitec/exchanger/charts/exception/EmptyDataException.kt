/*
 * Unchecked exception, thrown here when a retrieved series has no points.
 */
package net.torvitec.exchanger.charts.exception

class EmptyDataException : RuntimeException()
