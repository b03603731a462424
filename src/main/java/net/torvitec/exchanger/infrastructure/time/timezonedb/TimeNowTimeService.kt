package net.torvitec.exchanger.infrastructure.time.timezonedb

import com.google.gson.JsonObject

import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime

import net.torvitec.exchanger.config.AppConfig

/**
 * Current time from the time.now developer API, which answers in the World Time API format. The
 * url is the whole endpoint for the Etc/UTC zone.
 */
class TimeNowTimeService(
    timeout: Duration,
    url: String = AppConfig.TimeConfig.timeNowUrl
) : JsonTimeService(timeout, url) {

    /** Takes utc_datetime, for example "2025-01-31T12:34:56.789012+00:00", as it is. */
    override fun parse(json: JsonObject): Instant =
        OffsetDateTime.parse(json.get("utc_datetime").asString).toInstant()
}
