/*
 * Asks an ordered list of TimeService sources for the server time and returns the first usable
 * answer. fetchServerTime turns any throw from a source into a Result failure marker, so one
 * failing source does not abort the loop in serverTime. If no source gives a time, a
 * TimeServiceException is thrown.
 */
package net.torvitec.exchanger.infrastructure.time.timezonedb;

import java.time.Instant;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;

public final class RemoteTimeService implements TimeService {
    private final List<TimeService> services;

    public RemoteTimeService(List<? extends TimeService> services) {
        this.services = (List<TimeService>) services;
    }

    /**
     * Catches every Throwable, errors included, and returns a Result failure marker in its place,
     * so the caller tests for Result.Failure instead of handling exceptions.
     */
    private Object fetchServerTime(TimeService service) {
        Object value;

        try {
            value = service.serverTime();
        } catch (Throwable throwable) {
            value = ResultKt.createFailure(throwable);
        }

        return value;
    }

    @Override
    public Instant serverTime() {
        // Services are tried in order; the first one that does not fail decides the result
        for (TimeService service : services) {
            Object result = fetchServerTime(service);
            if (!(result instanceof Result.Failure)) {
                Instant serverTime = (Instant) result;
                if (serverTime != null) return serverTime;
                // A null answer from a source that did not throw ends the loop without trying
                // later sources, and control falls through to the exception.
                break;
            }
        }

        // Also reached at once when the list is empty.
        throw new TimeServiceException(new IllegalStateException("All time services failed"));
    }
}
