/*
 * Contract for reading a server time as an Instant; RemoteTimeService both implements it and
 * chains other implementations.
 */
package net.torvitec.exchanger.infrastructure.time.timezonedb;

import java.time.Instant;

public interface TimeService {
    Instant serverTime();
}
