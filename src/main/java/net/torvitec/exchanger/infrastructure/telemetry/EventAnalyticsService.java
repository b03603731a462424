/*
 * Contract for sending a CustomEventName, either alone or with a varargs list of string Pairs.
 */
package net.torvitec.exchanger.infrastructure.telemetry;

import kotlin.Pair;

public interface EventAnalyticsService {
    void logCustomEvent(CustomEventName name);

    void logCustomEventWithParameters(CustomEventName name, Pair<String, String>... parameters);
}
