/*
 * Fetches commodity futures quotes over HTTP and turns them into prices against a USD base.
 * fetchPrices sends every ticker in the index map as one comma-separated symbols query. toPrices
 * then maps each result back to a currency code and inverts the USD quote. Success and failure are
 * both logged and reported to telemetry. Any failure that is not a RatesException is wrapped in
 * one before being rethrown.
 */
package net.torvitec.exchanger.infrastructure.rates.source.yahoo

import java.math.BigDecimal
import java.time.Clock
import java.util.Objects

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.rate.Price
import net.torvitec.exchanger.domain.model.rate.RateSourceName
import net.torvitec.exchanger.domain.model.rate.RateSourcePrices
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.HttpException
import net.torvitec.exchanger.infrastructure.rates.source.RatesException
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.system.service.LogService
import net.torvitec.exchanger.util.math.MoreMath

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

class YahooCommoditiesRateSource(private val userAgent: String, baseUrl: String, client: OkHttpClient,
                                 private val clock: Clock, private val logService: LogService, private val ratesTelemetry: RatesTelemetry) : RateSource {

    override fun getName(): RateSourceName = RateSourceName.YahooCommodities

    override fun getBase(): Code = Code.USD

    /**
     * Built lazily, so Retrofit is only set up when the first fetch happens.
     */
    private val api: Api by lazy {
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
    }

    private fun toPrices(source: Model): List<Price> {
        val prices = mutableListOf<Price>()
        source.spark.result.forEach {
            val code: Code? = index[it.symbol]
            val priceUsd: BigDecimal? = it.response.firstOrNull()?.meta?.regularMarketPrice
            // Quotes are in USD per unit; prices are stored per unit of the USD base
            if (code != null && priceUsd != null) {
                // For a quote of 2000, the stored price is the reciprocal, 1/2000 = 0.0005 units
                // per USD.
                prices += Price(code, MoreMath.reciprocal(priceUsd))
            }
        }
        // Sorting by code name gives a stable order, whatever order the results arrive in.
        return prices.sortedBy { it.code.name }
    }

    @Throws(RatesException::class)
    override fun fetchPrices(): RateSourcePrices {
        try {
            // execute() blocks the calling thread until the response arrives.
            val response = api.spark(index.keys.joinToString(","), "1d", "1d", userAgent).execute()
            // Non-2xx statuses become HttpException with the status code and message;
            // requireNonNull throws if the message is null.
            if (response.raw().isSuccessful.not())
                throw HttpException(response.raw().code, Objects.requireNonNull(response.raw().message))
            // A missing body raises NullPointerException, which the generic catch below wraps in
            // RatesException.
            val result = response.body() ?: throw NullPointerException()
            val prices = toPrices(result)
            logService.info("Fetch rates success from $name")
            ratesTelemetry.reportSuccess(name)
            // The timestamp comes from the injected clock when the fetch completes, not from the
            // quotes.
            return RateSourcePrices(name, base, Objects.requireNonNull(clock.instant()), prices)
        } catch (exception: RatesException) {
            logService.warn("Fetch rates failure from $name", exception)
            ratesTelemetry.reportFailure(name, exception)
            throw exception
        } catch (exception: Exception) {
            logService.warn("Fetch rates failure from $name", exception)
            ratesTelemetry.reportFailure(name, exception)
            throw RatesException(exception)
        }
    }

    override fun supported(): Set<Code> {
        return setOf(Code.XAG, Code.XAU, Code.XBZ, Code.XCL, Code.XCP, Code.XPD, Code.XPT)
    }

    /**
     * Maps each futures ticker to the commodity code it prices. The keys form the symbols query,
     * and the values are the same set that supported() returns.
     */
    private val index: Map<String, Code> by lazy {
        mapOf("SI=F" to Code.XAG, "GC=F" to Code.XAU, "BZ=F" to Code.XBZ, "CL=F" to Code.XCL, "HG=F" to Code.XCP, "PA=F" to Code.XPD, "PL=F" to Code.XPT)
    }

    /**
     * Retrofit interface for the spark GET; the User-Agent header is supplied on each call.
     */
    interface Api {

        @GET("v7/finance/spark")
        fun spark(@Query("symbols")
                  symbols: String, @Query("range")
                  range: String, @Query("interval")
                  interval: String, @Header("User-Agent")
                  userAgent: String): Call<Model>
    }
}
