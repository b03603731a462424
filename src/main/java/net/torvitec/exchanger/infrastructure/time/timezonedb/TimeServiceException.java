/*
 * Unchecked wrapper that RemoteTimeService throws when no time source yields a time; it keeps the
 * wrapped cause and returns it from getCause.
 */
package net.torvitec.exchanger.infrastructure.time.timezonedb;

public final class TimeServiceException extends RuntimeException {
    private final Throwable cause;

    public TimeServiceException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
