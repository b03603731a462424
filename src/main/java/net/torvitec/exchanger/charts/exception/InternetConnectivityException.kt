/*
 * Thrown when a request is skipped because no internet is available.
 */
package net.torvitec.exchanger.charts.exception

class InternetConnectivityException : RuntimeException()
