/*
 * Contract that takes a Throwable to record and returns nothing.
 */
package net.torvitec.exchanger.infrastructure.telemetry;

public interface CrashReportService {
    void recordException(Throwable throwable);
}
