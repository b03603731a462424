/*
 * Fetches exchange rates quoted against USD from the CurrencyLayer live endpoint and turns them
 * into a RateSourcePrices result for the rest of the exchanger. fetchPrices calls the endpoint
 * synchronously and checks the HTTP status. It then passes the decoded body to toPrices, which
 * checks the API success flag, rejects results more than 30 minutes old, pairs each quote field
 * with its currency code, and keeps only present quotes for supported codes. The same
 * supported-code set filters the prices and is returned by supported(), so every returned Price
 * uses a code that supported() reports. Any failure is logged and reported to telemetry, then
 * thrown as a RatesException.
 */
package net.torvitec.exchanger.infrastructure.rates.source.currencylayer

import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.Code.*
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

/**
 * Implements RateSource for CurrencyLayer with USD as its base. The access key is sent as a query
 * parameter on every call, and the injected clock stamps only the instant of a successful result.
 */
class CurrencyLayerRateSource(baseUrl: String,
                              private val accessKey: String,
                              client: OkHttpClient,
                              private val clock: Clock,
                              private val logService: LogService,
                              private val ratesTelemetry: RatesTelemetry,
                              private val telemetryService: EventAnalyticsService) : RateSource {

    /**
     * Built on first use, so constructing the source does no Retrofit work. If building fails, for
     * example because Retrofit rejects a base URL that does not end in a slash, the error surfaces
     * inside fetchPrices's try and is wrapped as a RatesException.
     */
    private val api by lazy {
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
    }

    /**
     * Supported codes are a subset of the quote map below: codes such as AED, BTC or EEK are
     * mapped from the response but dropped because they are absent here.
     */
    private val codes by lazy { setOf(AFN, ALL, AMD, AOA,
                                      ARS, AUD, AZN, BDT, BIF, BND, BOB, BRL, BWP, BYN,
                                      CAD, CDF, CHF, CLF, CLP, CNY, COP, CRC, CVE, CZK,
                                      DKK, DOP, DZD, EGP, ETB, EUR, FJD, GBP, GEL, GHS,
                                      GMD, GNF, GTQ, GYD, HKD, HNL, HRK, HTG, HUF, IDR,
                                      ILS, INR, IQD, IRR, ISK, JMD, JPY, KES, KGS, KHR,
                                      KPW, KRW, KWD, KYD, KZT, LAK, LBP, LKR, LRD, LSL,
                                      LYD, MAD, MDL, MGA, MKD, MMK, MNT, MOP, MUR, MVR,
                                      MWK, MXN, MYR, MZN, NAD, NGN, NIO, NOK, NZD, PEN,
                                      PGK, PHP, PKR, PLN, PYG, QAR, RON, RSD, RUB, RWF,
                                      SBD, SCR, SDG, SEK, SGD, SLL, SOS, SRD, SYP, SZL,
                                      THB, TJS, TMT, TND, TOP, TRY, TTD, TWD, TZS, UAH,
                                      UGX, USD, UYU, UZS, VND, VUV, WST, XDR,
                                      YER, ZAR, ZMW) }

    //Rates are stale when their timestamp lies more than 30 minutes before now
    private fun isStaleTimestamp(now: LocalDateTime, timestamp: LocalDateTime): Boolean =
            timestamp.isBefore(now.minus(StaleTimestampMinutes, ChronoUnit.MINUTES))

    /**
     * Converts a decoded response into prices, or throws a RatesException when the API reports
     * failure or the data is stale. A missing quotes object fails with a NullPointerException,
     * which fetchPrices wraps. A failed response with no error object fails the same way.
     */
    private fun toPrices(model: Model): List<Price> {

        //Check API success flag
        if (!model.success) throw RatesException(model.error!!.info)

        //Check that results aren't stale
        val zone = ZoneOffset.UTC
        // Both the current time and the response timestamp use the UTC offset, so the 30 minute
        // comparison is not skewed by the local time zone.
        val now = LocalDateTime.now(zone)
        // The API timestamp is in epoch seconds and is read with zero nanoseconds.
        val timestamp = LocalDateTime.ofEpochSecond(model.timestamp.toLong(), 0, zone)
        // The check is strict, so it is inclusive at the boundary. At now 12:00:00, a timestamp of
        // 11:30:00 passes, while 11:29:59 is before 11:30:00 and is rejected.
        if (isStaleTimestamp(now, timestamp)) {
            // Stale data gets its own analytics event before the exception reaches fetchPrices,
            // where it is also reported as an ordinary failure.
            telemetryService.logCustomEvent(CustomEventName.RatesApiCurrencyLayerStale)
            // This is thrown as a RatesException, so fetchPrices rethrows it unchanged rather than
            // wrapping it.
            throw RatesException("Stale currency layer rates timestamp")
        }

        //Map every quote of the API model to its code
        val candidates = model.quotes!!.run {
            // Inside run, the quote fields are read from the quotes object. USD has no quoted
            // field and takes the USDUSDRate value instead. Any field may be null when the API
            // omits that currency.
            mapOf(AED to USDAED,
                          AFN to USDAFN,
                          ALL to USDALL,
                          AMD to USDAMD,
                          ANG to USDANG,
                          AOA to USDAOA,
                          ARS to USDARS,
                          AUD to USDAUD,
                          AWG to USDAWG,
                          AZN to USDAZN,
                          BAM to USDBAM,
                          BBD to USDBBD,
                          BDT to USDBDT,
                          BGN to USDBGN,
                          BHD to USDBHD,
                          BIF to USDBIF,
                          BMD to USDBMD,
                          BND to USDBND,
                          BOB to USDBOB,
                          BRL to USDBRL,
                          BSD to USDBSD,
                          BTC to USDBTC,
                          BTN to USDBTN,
                          BWP to USDBWP,
                          BYN to USDBYN,
                          BZD to USDBZD,
                          CAD to USDCAD,
                          CDF to USDCDF,
                          CHF to USDCHF,
                          CLF to USDCLF,
                          CLP to USDCLP,
                          CNY to USDCNY,
                          COP to USDCOP,
                          CRC to USDCRC,
                          CUC to USDCUC,
                          CUP to USDCUP,
                          CVE to USDCVE,
                          CZK to USDCZK,
                          DJF to USDDJF,
                          DKK to USDDKK,
                          DOP to USDDOP,
                          DZD to USDDZD,
                          EEK to USDEEK,
                          EGP to USDEGP,
                          ERN to USDERN,
                          ETB to USDETB,
                          EUR to USDEUR,
                          FJD to USDFJD,
                          FKP to USDFKP,
                          GBP to USDGBP,
                          GEL to USDGEL,
                          GHS to USDGHS,
                          GIP to USDGIP,
                          GMD to USDGMD,
                          GNF to USDGNF,
                          GTQ to USDGTQ,
                          GYD to USDGYD,
                          HKD to USDHKD,
                          HNL to USDHNL,
                          HRK to USDHRK,
                          HTG to USDHTG,
                          HUF to USDHUF,
                          IDR to USDIDR,
                          ILS to USDILS,
                          INR to USDINR,
                          IQD to USDIQD,
                          IRR to USDIRR,
                          ISK to USDISK,
                          JMD to USDJMD,
                          JOD to USDJOD,
                          JPY to USDJPY,
                          KES to USDKES,
                          KGS to USDKGS,
                          KHR to USDKHR,
                          KMF to USDKMF,
                          KPW to USDKPW,
                          KRW to USDKRW,
                          KWD to USDKWD,
                          KYD to USDKYD,
                          KZT to USDKZT,
                          LAK to USDLAK,
                          LBP to USDLBP,
                          LKR to USDLKR,
                          LRD to USDLRD,
                          LSL to USDLSL,
                          LTL to USDLTL,
                          LVL to USDLVL,
                          LYD to USDLYD,
                          MAD to USDMAD,
                          MDL to USDMDL,
                          MGA to USDMGA,
                          MKD to USDMKD,
                          MMK to USDMMK,
                          MNT to USDMNT,
                          MOP to USDMOP,
                          MUR to USDMUR,
                          MVR to USDMVR,
                          MWK to USDMWK,
                          MXN to USDMXN,
                          MYR to USDMYR,
                          MZN to USDMZN,
                          NAD to USDNAD,
                          NGN to USDNGN,
                          NIO to USDNIO,
                          NOK to USDNOK,
                          NPR to USDNPR,
                          NZD to USDNZD,
                          OMR to USDOMR,
                          PAB to USDPAB,
                          PEN to USDPEN,
                          PGK to USDPGK,
                          PHP to USDPHP,
                          PKR to USDPKR,
                          PLN to USDPLN,
                          PYG to USDPYG,
                          QAR to USDQAR,
                          RON to USDRON,
                          RSD to USDRSD,
                          RUB to USDRUB,
                          RWF to USDRWF,
                          SAR to USDSAR,
                          SBD to USDSBD,
                          SCR to USDSCR,
                          SDG to USDSDG,
                          SEK to USDSEK,
                          SGD to USDSGD,
                          SHP to USDSHP,
                          SLL to USDSLL,
                          SOS to USDSOS,
                          SRD to USDSRD,
                          SVC to USDSVC,
                          SYP to USDSYP,
                          SZL to USDSZL,
                          THB to USDTHB,
                          TJS to USDTJS,
                          TMT to USDTMT,
                          TND to USDTND,
                          TOP to USDTOP,
                          TRY to USDTRY,
                          TTD to USDTTD,
                          TWD to USDTWD,
                          TZS to USDTZS,
                          UAH to USDUAH,
                          UGX to USDUGX,
                          USD to USDUSDRate,
                          UYU to USDUYU,
                          UZS to USDUZS,
                          VND to USDVND,
                          VUV to USDVUV,
                          WST to USDWST,
                          XAF to USDXAF,
                          XAG to USDXAG,
                          XAU to USDXAU,
                          XCD to USDXCD,
                          XDR to USDXDR,
                          XOF to USDXOF,
                          XPF to USDXPF,
                          YER to USDYER,
                          ZAR to USDZAR,
                          ZMW to USDZMW) }

        //Keep only quotes that are present and whose codes are supported
        return candidates.filter { it.value != null }.filter { codes.contains(it.key) }
                                                     .map { Price(it.key, MoreMath.toBigDecimal(it.value!!)) }
    }

    /**
     * Performs a blocking HTTP call on the calling thread. On success it returns prices stamped
     * with the injected clock's instant. Every failure path logs, reports failure telemetry and
     * throws.
     */
    override fun fetchPrices() = try {

        //Get rates from API
        val response = api.live(accessKey).execute()

        //Map non-success responses to exception
        if (!response.raw().isSuccessful) throw HttpException(response.raw().code, response.raw().message)

        //A missing body fails with an exception
        val prices = toPrices(response.body()!!)

        //Report success
        logService.info("Fetch rates success from $name")
        // Success is reported only after toPrices has passed the success flag and staleness
        // checks.
        ratesTelemetry.reportSuccess(name)

        //Build result object
        RateSourcePrices(name, base, clock.instant(), prices)

    } catch (e: RatesException) {
        // RatesException is caught before the general Exception branch, so errors from toPrices
        // keep their own message and are not wrapped a second time.
        logService.warn("Fetch rates failure from $name", e)
        // Failure telemetry gets the original exception in both branches.
        ratesTelemetry.reportFailure(name, e)
        // The original exception is rethrown as is, so callers see the same instance that was
        // reported.
        throw e

    } catch (e: Exception) {
        // This catches everything else, such as I/O errors from execute, a NullPointerException
        // from a missing body, or a lazy API setup failure.
        logService.warn("Fetch rates failure from $name", e)
        // Failure is reported with the underlying cause, not with the wrapper built below.
        ratesTelemetry.reportFailure(name, e)
        // The cause is wrapped so callers only need to handle RatesException.
        throw RatesException(e)
    }

    /**
     * The same name tags the log lines, the telemetry reports and the RateSourcePrices result.
     */
    override fun getName() = RateSourceName.CurrencyLayer

    /**
     * Every quote is read from a USD-prefixed field, so prices are expressed per one USD.
     */
    override fun getBase() = Code.USD

    /**
     * This returns the same set that filters toPrices output, so the two stay consistent.
     */
    override fun supported() = codes

    /**
     * The USDUSDRate value is a string. It is converted by MoreMath.toBigDecimal like the API
     * quotes.
     */
    companion object {

        //Used as the USD to USD rate
        const val USDUSDRate = "1"

        //Rates older than this are rejected as stale
        const val StaleTimestampMinutes = 30L
    }

    //Retrofit interface for the CurrencyLayer live rates endpoint
    interface Api {

        /**
         * The relative path is resolved against the base URL. The JSON body is decoded into Model
         * by the Gson converter.
         */
        @GET("api/live")
        fun live(@Query("access_key") apiKey: String): Call<Model>
    }
}
