/*
 * Unchecked exception that keeps, as its cause, the error behind an invalid HTTP response.
 */
package net.torvitec.exchanger.http.client.exception

class InvalidHttpResponse(cause: Throwable) : RuntimeException(cause)
