/*
 * Fetches the current time from a JSON endpoint. serverTime sends a GET for the fixed url over the
 * lazily built client and hands the parsed body to the subclass's parse, which picks out the
 * field. A non-success status becomes an IOException before any parsing. The one catch rewraps
 * every exception, including errors thrown inside parse.
 */
package net.torvitec.exchanger.infrastructure.time.timezonedb

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.IOException
import java.net.ProxySelector
import java.time.Duration
import java.time.Instant

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A time service that asks one HTTP endpoint (url, the whole address) for JSON and reads the
 * current time out of it.
 */
abstract class JsonTimeService(
    private val timeout: Duration,
    private val url: String
) : TimeService {

    /**
     * Built on the first call and then reused. The timeout bounds the whole call: connect, request
     * and reading the body.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            callTimeout(timeout)

            // The default selector is read once, when the client is built, so a later
            // ProxySelector.setDefault does not reach this client.
            ProxySelector.getDefault().also {
                proxySelector(it)
            }
        }.build()
    }

    /** The time the answer gives; network delay is not subtracted. */
    protected abstract fun parse(json: JsonObject): Instant

    /**
     * Any failure leaves as a TimeServiceException.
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
                parse(JsonParser.parseString(response.body.string()).asJsonObject)
            }
        } catch (e: Exception) {
            throw TimeServiceException(e)
        }
    }
}
