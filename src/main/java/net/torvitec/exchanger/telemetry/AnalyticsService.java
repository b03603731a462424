/*
 * Extends event analytics with logScreenView, which records a screen by its name string.
 */
package net.torvitec.exchanger.telemetry;

import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService;

public interface AnalyticsService extends EventAnalyticsService {
    void logScreenView(String screenName);
}
