/*
 * Unchecked exception signalling that no internet connection is available; it carries no message
 * or cause.
 */
package net.torvitec.exchanger.infrastructure.http.exception;

public final class InternetConnectionUnavailable extends RuntimeException {
}
