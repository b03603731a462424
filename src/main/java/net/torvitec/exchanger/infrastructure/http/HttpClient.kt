/*
 * Performs GET requests through a Retrofit interface backed by OkHttp and hands the raw response
 * bytes to a caller-supplied deserializer. Each call checks connectivity first, then executes the
 * request synchronously and logs one analytics event per outcome, using the supplied
 * HttpClientEventNames. Every failure is logged before it is thrown as
 * InternetConnectionUnavailable or InvalidHttpResponse, so callers get either the deserializer's
 * result or an exception.
 */
package net.torvitec.exchanger.infrastructure.http

import net.torvitec.exchanger.infrastructure.http.exception.InternetConnectionUnavailable
import net.torvitec.exchanger.infrastructure.http.exception.InvalidHttpResponse
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url
import java.io.IOException
import java.net.ProxySelector
import java.time.Duration

class HttpClient(
    private val internetConnectionService: InternetConnectionService,
    private val eventTelemetryService: EventAnalyticsService,
    private val connectTimeout: Duration,
    private val readTimeout: Duration,
) {

    /**
     * Built on first use, so the timeouts and the default proxy selector are read at that moment
     * rather than at construction.
     */
    private val api: Api by lazy {
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(this@HttpClient.connectTimeout)
            readTimeout(this@HttpClient.readTimeout)

            ProxySelector.getDefault().also {
                proxySelector(it)
            }
        }.build()

        val retrofit = Retrofit.Builder().apply {
            // Retrofit requires a base URL, but each call supplies an absolute URL through @Url,
            // which takes precedence over it.
            baseUrl("https://localhost/")
            callFactory(okHttpClient)
        }.build()

        retrofit.create(Api::class.java)
    }

    fun <T>get(names: HttpClientEventNames, url: String, deserializer: ResponseDeserializer<T>, headerParams: List<Pair<String, String>> = emptyList()): T? {
        if (internetConnectionService.isAvailable() == false) {
            eventTelemetryService.logCustomEvent(names.failureNetwork)
            throw InternetConnectionUnavailable()
        }

        // Only IOException is caught here; other exceptions propagate without any telemetry event.
        val response = try {
            // toMap keeps the last value for a repeated header name, so duplicate names in
            // headerParams collapse to one header.
            api.get(url, headerParams.toMap()).execute()
        } catch (exception: IOException) {
            eventTelemetryService.logCustomEventWithParameters(
                names.failureError,
                "exception" to exception.javaClass.simpleName,
            )

            throw InvalidHttpResponse(exception)
        }

        val payload = if (response.isSuccessful) {
            // A successful response can still have a null body; in that case the success event is
            // already logged before the exception is thrown.
            response.takeIf { it.isSuccessful }?.also {
                eventTelemetryService.logCustomEvent(names.success)
            }?.body() ?: throw InvalidHttpResponse(NullPointerException("Empty response body"))
        } else {
            // A non-2xx code such as 404 becomes an IOException with the message "HTTP 404" plus
            // the reason phrase, and the status code is logged as a string.
            val exception = IOException("HTTP ${response.code()} ${response.message()}")
            eventTelemetryService.logCustomEventWithParameters(
                names.failureResponse,
                "exception" to exception.javaClass.simpleName,
                "status" to response.code().toString()
            )
            throw InvalidHttpResponse(exception)
        }

        // The whole body is read into memory as bytes before it is deserialized.
        return payload.bytes().let(deserializer::deserialize)
    }

    interface Api {
        @GET
        fun get(@Url url: String, @HeaderMap headerParams: Map<String, String>): Call<ResponseBody>
    }
}
