package net.torvitec.exchanger.infrastructure.time.timezonedb

import com.google.gson.JsonParser

import java.io.IOException
import java.net.ProxySelector
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime

import net.torvitec.exchanger.config.AppConfig

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Current time from the time.now developer API, which answers in the World Time API format. The
 * url is the whole endpoint for the Etc/UTC zone.
 */
class TimeNowTimeService(
    private val timeout: Duration,
    private val url: String = AppConfig.TimeConfig.timeNowUrl
) : TimeService {

    /**
     * Built on the first call and then reused. The timeout bounds the whole call: connect, request
     * and reading the body.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            callTimeout(timeout)

            ProxySelector.getDefault().also {
                proxySelector(it)
            }
        }.build()
    }

    /**
     * Takes utc_datetime, for example "2025-01-31T12:34:56.789012+00:00", as it is; network delay
     * is not subtracted. Any failure leaves as a TimeServiceException.
     */
    override fun serverTime(): Instant {
        return try {
            val request = Request.Builder()
                .url(url)
                .header("Accept", "application/json")
                .build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code} ${response.message}")
                }
                val json = JsonParser.parseString(response.body.string()).asJsonObject
                OffsetDateTime.parse(json.get("utc_datetime").asString).toInstant()
            }
        } catch (e: Exception) {
            throw TimeServiceException(e)
        }
    }
}
