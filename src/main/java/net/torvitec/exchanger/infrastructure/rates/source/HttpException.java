/*
 * Checked I/O failure that keeps an HTTP status code and reason, with a message such as "HTTP 503
 * Service Unavailable".
 */
package net.torvitec.exchanger.infrastructure.rates.source;

import java.io.IOException;
import java.util.Objects;

public final class HttpException extends IOException {
    private final int statusCode;
    private final String statusMessage;

    public HttpException(int statusCode, String statusMessage) {
        // A null reason fails with NullPointerException while the message is being built.
        super("HTTP " + statusCode + ' ' + Objects.requireNonNull(statusMessage));
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }
}
