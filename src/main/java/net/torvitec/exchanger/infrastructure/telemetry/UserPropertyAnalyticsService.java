/*
 * Contract to set a named user property to a string value, or to clear it by name.
 */
package net.torvitec.exchanger.infrastructure.telemetry;

public interface UserPropertyAnalyticsService {
    void setUserProperty(String name, String value);

    void clearUserProperty(String name);
}
