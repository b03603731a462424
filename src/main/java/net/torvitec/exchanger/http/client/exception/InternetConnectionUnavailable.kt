/*
 * Unchecked exception signalling that no internet connection is available.
 */
package net.torvitec.exchanger.http.client.exception

class InternetConnectionUnavailable : RuntimeException()
