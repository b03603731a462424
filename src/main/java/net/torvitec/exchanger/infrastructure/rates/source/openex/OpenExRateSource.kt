/*
 * Fetches the latest rates from an exchange-rate HTTP API through Retrofit, checks the response
 * and turns it into a RateSourcePrices snapshot with USD as the base. fetchPrices calls the lazily
 * built Api and rejects a non-successful status or an empty body. It then hands the body to
 * toPrices, which needs both fields, rejects timestamps older than STALE_TIMESTAMP_MINUTES and
 * keeps only rates whose code is in the fixed supported set. Every Exception is logged and
 * reported to RatesTelemetry, then rethrown as a RatesException. Success is logged and reported
 * before the snapshot is returned. The supported set is shared by supported() and toPrices, so
 * adding a code both advertises it and lets its rate through.
 */
package net.torvitec.exchanger.infrastructure.rates.source.openex

import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Objects
import java.util.TreeSet

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.rate.Price
import net.torvitec.exchanger.domain.model.rate.RateSourceName
import net.torvitec.exchanger.domain.model.rate.RateSourcePrices
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.HttpException
import net.torvitec.exchanger.infrastructure.rates.source.RatesException
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.system.service.LogService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.util.math.MoreMath

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class OpenExRateSource(baseUrl: String,
                       private val appId: String,
                       client: OkHttpClient,
                       private val clock: Clock,
                       private val logService: LogService,
                       private val ratesTelemetry: RatesTelemetry,
                       private val telemetryService: EventAnalyticsService) : RateSource {

    /**
     * Built on first use, so constructing the source does no Retrofit setup. An unusable base URL,
     * such as one Retrofit rejects for lacking a trailing slash, only fails on the first fetch,
     * where fetchPrices wraps the failure as a RatesException.
     */
    private val api by lazy {
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
    }

    override fun getName() = RateSourceName.OpenEx
    /**
     * The base's name is sent as the base query parameter and stamped on each snapshot.
     */
    override fun getBase() = Code.USD

    /**
     * The TreeSet keeps the codes in their natural order and drops duplicates. It is built once on
     * first access and then shared. USD is in the list, so a rate for the base itself passes
     * through if the response has one.
     */
    private val codes by lazy {
        val supported = TreeSet<Code>()
        supported.addAll(listOf(
                Code.AED, Code.AFN, Code.ALL, Code.AMD, Code.ANG, Code.AOA, Code.ARS, Code.AUD, Code.AWG, Code.AZN,
                Code.BAM, Code.BBD, Code.BDT, Code.BGN, Code.BHD, Code.BIF, Code.BMD, Code.BND, Code.BOB, Code.BRL,
                Code.BSD, Code.BTC, Code.BTN, Code.BWP, Code.BYN, Code.BZD, Code.CAD, Code.CDF, Code.CHF, Code.CLF,
                Code.CLP, Code.CNY, Code.COP, Code.CRC, Code.CUC, Code.CUP, Code.CVE, Code.CZK, Code.DJF, Code.DKK,
                Code.DOP, Code.DZD, Code.EGP, Code.ERN, Code.ETB, Code.EUR, Code.FJD, Code.FKP, Code.GBP, Code.GEL,
                Code.GHS, Code.GIP, Code.GMD, Code.GNF, Code.GTQ, Code.GYD, Code.HKD, Code.HNL, Code.HRK, Code.HTG,
                Code.HUF, Code.IDR, Code.ILS, Code.INR, Code.IQD, Code.IRR, Code.ISK, Code.JMD, Code.JOD, Code.JPY,
                Code.KES, Code.KGS, Code.KHR, Code.KMF, Code.KPW, Code.KRW, Code.KWD, Code.KYD, Code.KZT, Code.LAK,
                Code.LBP, Code.LKR, Code.LRD, Code.LSL, Code.LYD, Code.MAD, Code.MDL, Code.MGA, Code.MKD, Code.MMK,
                Code.MNT, Code.MOP, Code.MRU, Code.MUR, Code.MVR, Code.MWK, Code.MXN, Code.MYR, Code.MZN, Code.NAD,
                Code.NGN, Code.NIO, Code.NOK, Code.NPR, Code.NZD, Code.OMR, Code.PAB, Code.PEN, Code.PGK, Code.PHP,
                Code.PKR, Code.PLN, Code.PYG, Code.QAR, Code.RON, Code.RSD, Code.RUB, Code.RWF, Code.SAR, Code.SBD,
                Code.SCR, Code.SDG, Code.SEK, Code.SGD, Code.SHP, Code.SLL, Code.SOS, Code.SRD, Code.SSP, Code.STN,
                Code.SVC, Code.SYP, Code.SZL, Code.THB, Code.TJS, Code.TMT, Code.TND, Code.TOP, Code.TRY, Code.TTD,
                Code.TWD, Code.TZS, Code.UAH, Code.UGX, Code.USD, Code.UYU, Code.UZS, Code.VES, Code.VND, Code.VUV,
                Code.WST, Code.XAF, Code.XAG, Code.XAU, Code.XCD, Code.XCG, Code.XDR, Code.XOF, Code.XPD, Code.XPF,
                Code.XPT, Code.YER, Code.ZAR, Code.ZMW
        ))

        supported
    }

    override fun supported(): Set<Code> = codes

    override fun fetchPrices(): RateSourcePrices {

        try {
            // execute() runs synchronously on the calling thread, so fetchPrices blocks until a
            // response arrives or an I/O error is thrown.
            val response = api.latest(appId = appId, base = base.name).execute()

            val raw = response.raw()
            // A status outside 200–299, for example 401, becomes an HttpException carrying the
            // code and the status message.
            if (raw.isSuccessful.not()) {
                throw HttpException(raw.code, Objects.requireNonNull(raw.message))
            }

            // A successful status with no body still counts as a failure. The generic catch below
            // wraps this NullPointerException into a RatesException.
            val model = response.body() ?: throw NullPointerException()

            val prices = toPrices(model)
            // Success is logged and reported only after toPrices accepts the body, so a stale or
            // malformed response is reported as a failure.
            logService.info("Fetch rates success from $name")
            ratesTelemetry.reportSuccess(name)

            return RateSourcePrices(
                name,
                base,
                Objects.requireNonNull(clock.instant()),
                prices
            )

        } catch (exception: RatesException) {
            // A RatesException thrown by toPrices is rethrown unchanged, so its message is kept.
            // This catch must stay ahead of the generic one, which would otherwise wrap it again.
            logService.warn("Fetch rates failure from $name", exception)
            ratesTelemetry.reportFailure(name, exception)
            throw exception
        } catch (exception: Exception) {
            // Any other Exception, such as an I/O error, a Gson parse error or the null-body case,
            // is wrapped, so callers only handle RatesException.
            logService.warn("Fetch rates failure from $name", exception)
            ratesTelemetry.reportFailure(name, exception)
            throw RatesException(exception)
        }

    }

    /**
     * Each Double rate is converted to BigDecimal through MoreMath. The list follows the TreeSet
     * order of codes, and rate keys outside the supported set are ignored.
     */
    private fun toPrices(model: Model): List<Price> {
        // A body missing either field, for example an error payload without rates, is rejected as
        // invalid.
        if (model.timestamp == null || model.rates == null) {
            throw RatesException("Invalid open exchange rates response")
        }

        // Both times are in UTC: now comes from the system clock, and the provider timestamp is
        // whole epoch seconds with zero nanos.
        val actual = LocalDateTime.now(ZoneOffset.UTC)
        val expected = LocalDateTime.ofEpochSecond(model.timestamp.toLong(), 0, ZoneOffset.UTC)
        if (isStaleTimestamp(actual, expected)) {
            // The stale case also logs its own analytics event. This comes on top of the failure
            // telemetry that fetchPrices reports when the exception reaches it.
            telemetryService.logCustomEvent(CustomEventName.RatesApiOpenExStale)
            throw RatesException("Stale open exchange rates timestamp")
        }

        // Only supported codes with a rate present in the response become prices
        return codes
                .associateWith { code -> model.rates[code.name] }
                .filterValues { it != null }
                .map { Price(it.key, MoreMath.toBigDecimal(it.value!!)) }
    }

    private fun isStaleTimestamp(actual: LocalDateTime, expected: LocalDateTime): Boolean {
        // The comparison is strict. With now at 12:00:00 and a limit of 30 minutes, a timestamp of
        // 11:30:00 passes and 11:29:59 is stale.
        return expected.isBefore(actual.minus(STALE_TIMESTAMP_MINUTES, ChronoUnit.MINUTES))
    }

    /**
     * Paths are resolved against the base URL, and both the app id and the base travel as query
     * parameters, as in api/latest.json?app_id=...&base=USD.
     */
    interface Api {

        @GET("api/latest.json")
        fun latest(@Query("app_id") appId: String,
                   @Query("base") base: String): Call<Model>

    }

    companion object {

        /**
         * The oldest a provider timestamp may be, in minutes, before the response is rejected as
         * stale.
         */
        const val STALE_TIMESTAMP_MINUTES = 30L

    }

}
