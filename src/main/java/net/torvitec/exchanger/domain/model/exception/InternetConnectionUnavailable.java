package net.torvitec.exchanger.domain.model.exception;

/**
 * Thrown when the internet connection is unavailable.
 */
public final class InternetConnectionUnavailable extends RuntimeException {
}
