package net.torvitec.exchanger.infrastructure.time.timezonedb

import com.google.gson.JsonParser

import java.io.IOException
import java.net.ProxySelector
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

import net.torvitec.exchanger.config.AppConfig

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Current time from TimeAPI (timeapi.io). The url is the whole endpoint and must ask for the UTC
 * zone, because the answer carries no offset.
 */
class TimeApiTimeService(
    private val timeout: Duration,
    private val url: String = AppConfig.TimeConfig.timeApiUrl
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
     * Takes dateTime, for example "2025-01-31T12:34:56.7890123", as a UTC local time; network
     * delay is not subtracted. Any failure leaves as a TimeServiceException.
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
                LocalDateTime.parse(json.get("dateTime").asString).toInstant(ZoneOffset.UTC)
            }
        } catch (e: Exception) {
            throw TimeServiceException(e)
        }
    }
}
