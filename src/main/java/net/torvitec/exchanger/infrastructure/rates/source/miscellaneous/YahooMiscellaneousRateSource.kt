/*
 * Fetches USD-based prices for a fixed set of currencies from a Yahoo Finance spark endpoint
 * through Retrofit and Gson. fetchPrices joins the index's symbols into one query, runs the call
 * synchronously, maps each returned result back to a Code through the same index, and wraps the
 * sorted prices with the source name, base and current clock instant. Exceptions are logged,
 * reported to telemetry and rethrown, wrapped in RatesException unless they already are one.
 */
package net.torvitec.exchanger.infrastructure.rates.source.miscellaneous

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

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

class YahooMiscellaneousRateSource(

    private val userAgent: String,

    baseUrl: String,

    client: OkHttpClient,

    private val clock: Clock,

    private val logService: LogService,

    private val ratesTelemetry: RatesTelemetry,

    ) : RateSource {

    override fun getName(): RateSourceName = RateSourceName.YahooMiscellaneous

    override fun getBase(): Code = Code.USD

    /**
     * Built lazily on first use, so constructing the source does no Retrofit setup.
     */
    private val api: Api by lazy { Companion.createApi(baseUrl, client) }

    /**
     * The index is both the list of symbols queried and the set reported by supported, so adding
     * an entry extends both.
     */
    private val index: Map<String, Code> by lazy { Companion.createIndex() }

    private companion object {

        fun createApi(baseUrl: String, client: OkHttpClient): Api {

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
        }

        // Yahoo Finance symbol to currency code
        fun createIndex() = mapOf(
            "USDMRU=X" to Code.MRU,
            "USDMXV=X" to Code.MXV,
            "USDSTN=X" to Code.STN,
            "USDVES=X" to Code.VES,
        )
    }

    interface Api {

        @GET("v7/finance/spark")
        fun spark(
            @Query("symbols") symbols: String,
            @Query("range") range: String,
            @Query("interval") interval: String,
            @Header("User-Agent") userAgent: String
        ): Call<Model>
    }

    /**
     * Results whose symbol is not in the index, or whose first response has no meta price, are
     * dropped rather than failing the fetch. Sorting by code name keeps the order stable, e.g.
     * MRU, MXV, STN, VES.
     */
    private fun Model.toPrices() = spark.result.mapNotNull { result ->

        val code = index[result.symbol]
        val value = result.response.firstOrNull()?.meta?.regularMarketPrice

        if (code != null && value != null) Price(code, value) else null
    }
        .sortedBy { it.code.name }

    override fun fetchPrices(): RateSourcePrices {

        try {

            val symbols = index.keys.joinToString(",")

            val call = api.spark(symbols, "1d", "1d", userAgent)

            // execute blocks the calling thread; network failures surface as exceptions caught
            // below.
            val response = call.execute()

            val raw = response.raw()

            // A non-success status becomes an HttpException carrying the status code and message.
            if (raw.isSuccessful.not())
                throw HttpException(raw.code, Objects.requireNonNull(raw.message))

            // A null body throws NullPointerException, which the generic catch wraps into
            // RatesException.
            val model = response.body()!!

            val prices = model.toPrices()

            logService.info("Fetch rates success from $name")

            ratesTelemetry.reportSuccess(name)

            return RateSourcePrices(name, base, Objects.requireNonNull(clock.instant()), prices)

        } catch (exception: RatesException) {

            logService.warn("Fetch rates failure from $name", exception)

            ratesTelemetry.reportFailure(name, exception)

            // Already a RatesException, so it is rethrown unchanged instead of being wrapped
            // again.
            throw exception

        } catch (exception: Exception) {

            logService.warn("Fetch rates failure from $name", exception)

            ratesTelemetry.reportFailure(name, exception)

            throw RatesException(exception)
        }
    }

    override fun supported(): Set<Code> = index.values.toSet()
}
