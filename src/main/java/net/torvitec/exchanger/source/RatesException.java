/*
 * Unchecked rate failure, built from either a message or a cause.
 */
package net.torvitec.exchanger.source;

public class RatesException extends RuntimeException {

    public RatesException(String message) {
        super(message);
    }

    public RatesException(Throwable cause) {
        super(cause);
    }
}
