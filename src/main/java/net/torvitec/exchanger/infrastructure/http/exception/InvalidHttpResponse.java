/*
 * Unchecked exception that wraps the failure which made an HTTP response unusable; a non-null
 * cause is required.
 */
package net.torvitec.exchanger.infrastructure.http.exception;

import org.jetbrains.annotations.NotNull;

public final class InvalidHttpResponse extends RuntimeException {
    public InvalidHttpResponse(@NotNull Throwable cause) {
        super(cause);
    }
}
