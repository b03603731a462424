package net.torvitec.exchanger.infrastructure.time.timezonedb

import com.google.gson.JsonObject

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

import net.torvitec.exchanger.config.AppConfig

/**
 * Current time from TimeAPI (timeapi.io). The url is the whole endpoint and must ask for the UTC
 * zone, because the answer carries no offset.
 */
class TimeApiTimeService(
    timeout: Duration,
    url: String = AppConfig.TimeConfig.timeApiUrl
) : JsonTimeService(timeout, url) {

    /** Takes dateTime, for example "2025-01-31T12:34:56.7890123", as a UTC local time. */
    override fun parse(json: JsonObject): Instant =
        LocalDateTime.parse(json.get("dateTime").asString).toInstant(ZoneOffset.UTC)
}
