/*
 * Unchecked wrapper that requires a non-null underlying cause and rejects null when constructed.
 */
package net.torvitec.exchanger.infrastructure.chart.exception;

import java.util.Objects;

public final class MalformedDataException extends RuntimeException {
    public MalformedDataException(Exception cause) {
        super(Objects.requireNonNull(cause));
    }
}
