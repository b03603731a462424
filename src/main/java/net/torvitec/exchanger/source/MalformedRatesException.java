/*
 * Rates failure with a fixed message, raised when parsed quotes lack USD.
 */
package net.torvitec.exchanger.source;

public class MalformedRatesException extends RatesException {

    public MalformedRatesException() {
        super("Malformed rates response");
    }
}
