/*
 * Declares one source of server time whose failures surface as TimeServiceException.
 */
package net.torvitec.exchanger.time.timezonedb

import org.joda.time.Instant

interface TimeService {
    @Throws(TimeServiceException::class)
    fun serverTime(): Instant
}
