/*
 * Checked exception whose only payload is a reason text, used as its message.
 */
package net.torvitec.exchanger.application.service;

public final class FetchRatesException extends Exception {
    public FetchRatesException(String reason) {
        super(reason);
    }
}
