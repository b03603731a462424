/*
 * Unchecked failure for rate fetching that wraps either a cause or a message; both constructors
 * reject null.
 */
package net.torvitec.exchanger.infrastructure.rates.source;

import java.util.Objects;

final public class RatesException extends RuntimeException {
    public RatesException(Exception cause) {
        super(Objects.requireNonNull(cause));
    }

    public RatesException(String message) {
        super(Objects.requireNonNull(message));
    }
}
