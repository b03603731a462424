/*
 * Turns the response of a live quotes endpoint into rates that all have USD as their source code.
 * The class gives the AbstractRateSource base a logger, the request URI and a Gson-backed
 * deserializer. It also implements toRates, which receives the deserialized Model and pairs each
 * field of its quotes with a target code. Missing quotes and codes owned by other sources are
 * dropped, and each remaining value becomes one USD-to-code rate.
 */
package net.torvitec.exchanger.rates.source.currencies.currencylayer

import java.net.URI

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.rates.source.AbstractRateSource
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesTelemetry
import net.torvitec.exchanger.rates.source.currencies.CurrenciesRateSource

import org.joda.time.Duration
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CurrencyLayerRateSource(serverUrl: String,
                              accessKey: String,
                              socketTimeout: Duration,
                              readTimeout: Duration,
                              telemetry: RatesTelemetry)
    : AbstractRateSource<Model>(RateSource.CurrencyLayer, emptyList(), socketTimeout,
                                readTimeout, telemetry), CurrenciesRateSource {

    override val log: Logger = LoggerFactory.getLogger(CurrencyLayerRateSource::class.java)
    /**
     * The access key travels as the access_key query parameter. serverUrl is used as given, so it
     * must include scheme and host; a trailing slash yields a double slash before api. URI.create
     * throws IllegalArgumentException if either string holds characters illegal in a URI, such as
     * spaces.
     */
    override val uri: URI = URI.create("$serverUrl/api/live?access_key=$accessKey")
    /**
     * Produces the Model type that toRates consumes.
     */
    override val deserializer = Deserializer()

    /**
     * Each field of quotes is named USD followed by a code and becomes a rate from USD to that
     * code. For example, a USDEUR quote of 0.92 becomes Rate(USD, EUR, 0.92) once
     * MoreMath.toBigDecimal converts the value.
     */
    override fun toRates(model: Model): List<Rate> = with(model.quotes) {

        // The pairing is written out by hand. A new Code constant or a new Quotes field is ignored
        // until an entry is added here. If a key were repeated, mapOf would keep only the last
        // value for it.
        mapOf(Code.AED to USDAED, Code.AFN to USDAFN, Code.ALL to USDALL, Code.AMD to USDAMD, Code.ANG to USDANG,
              Code.AOA to USDAOA, Code.ARS to USDARS, Code.AUD to USDAUD, Code.AWG to USDAWG, Code.AZN to USDAZN,
              Code.BAM to USDBAM, Code.BBD to USDBBD, Code.BDT to USDBDT, Code.BGN to USDBGN, Code.BHD to USDBHD,
              Code.BIF to USDBIF, Code.BMD to USDBMD, Code.BND to USDBND, Code.BOB to USDBOB, Code.BRL to USDBRL,
              Code.BSD to USDBSD, Code.BTC to USDBTC, Code.BTN to USDBTN, Code.BWP to USDBWP, Code.BYN to USDBYN,
              Code.BYR to USDBYR, Code.BZD to USDBZD, Code.CAD to USDCAD, Code.CDF to USDCDF, Code.CHF to USDCHF,
              Code.CLF to USDCLF, Code.CLP to USDCLP, Code.CNY to USDCNY, Code.COP to USDCOP, Code.CRC to USDCRC,
              Code.CUC to USDCUC, Code.CUP to USDCUP, Code.CVE to USDCVE, Code.CZK to USDCZK, Code.DJF to USDDJF,
              Code.DKK to USDDKK, Code.DOP to USDDOP, Code.DZD to USDDZD, Code.EEK to USDEEK, Code.EGP to USDEGP,
              Code.ERN to USDERN, Code.ETB to USDETB, Code.EUR to USDEUR, Code.FJD to USDFJD, Code.FKP to USDFKP,
              Code.GBP to USDGBP, Code.GEL to USDGEL, Code.GHS to USDGHS, Code.GIP to USDGIP, Code.GMD to USDGMD,
              Code.GNF to USDGNF, Code.GTQ to USDGTQ, Code.GYD to USDGYD, Code.HKD to USDHKD, Code.HNL to USDHNL,
              Code.HRK to USDHRK, Code.HTG to USDHTG, Code.HUF to USDHUF, Code.IDR to USDIDR, Code.ILS to USDILS,
              Code.INR to USDINR, Code.IQD to USDIQD, Code.IRR to USDIRR, Code.ISK to USDISK, Code.JMD to USDJMD,
              Code.JOD to USDJOD, Code.JPY to USDJPY, Code.KES to USDKES, Code.KGS to USDKGS, Code.KHR to USDKHR,
              Code.KMF to USDKMF, Code.KPW to USDKPW, Code.KRW to USDKRW, Code.KWD to USDKWD, Code.KYD to USDKYD,
              Code.KZT to USDKZT, Code.LAK to USDLAK, Code.LBP to USDLBP, Code.LKR to USDLKR, Code.LRD to USDLRD,
              Code.LSL to USDLSL, Code.LTL to USDLTL, Code.LVL to USDLVL, Code.LYD to USDLYD, Code.MAD to USDMAD,
              Code.MDL to USDMDL, Code.MGA to USDMGA, Code.MKD to USDMKD, Code.MMK to USDMMK, Code.MNT to USDMNT,
              Code.MOP to USDMOP, Code.MRO to USDMRO, Code.MUR to USDMUR, Code.MVR to USDMVR, Code.MWK to USDMWK,
              Code.MXN to USDMXN, Code.MYR to USDMYR, Code.MZN to USDMZN, Code.NAD to USDNAD, Code.NGN to USDNGN,
              Code.NIO to USDNIO, Code.NOK to USDNOK, Code.NPR to USDNPR, Code.NZD to USDNZD, Code.OMR to USDOMR,
              Code.PAB to USDPAB, Code.PEN to USDPEN, Code.PGK to USDPGK, Code.PHP to USDPHP, Code.PKR to USDPKR,
              Code.PLN to USDPLN, Code.PYG to USDPYG, Code.QAR to USDQAR, Code.RON to USDRON, Code.RSD to USDRSD,
              Code.RUB to USDRUB, Code.RWF to USDRWF, Code.SAR to USDSAR, Code.SBD to USDSBD, Code.SCR to USDSCR,
              Code.SDG to USDSDG, Code.SEK to USDSEK, Code.SGD to USDSGD, Code.SHP to USDSHP, Code.SLL to USDSLL,
              Code.SOS to USDSOS, Code.SRD to USDSRD, Code.STD to USDSTD, Code.SVC to USDSVC, Code.SYP to USDSYP,
              Code.SZL to USDSZL, Code.THB to USDTHB, Code.TJS to USDTJS, Code.TMT to USDTMT, Code.TND to USDTND,
              Code.TOP to USDTOP, Code.TRY to USDTRY, Code.TTD to USDTTD, Code.TWD to USDTWD, Code.TZS to USDTZS,
              Code.UAH to USDUAH, Code.UGX to USDUGX, Code.USD to USDUSD, Code.UYU to USDUYU, Code.UZS to USDUZS,
              Code.VND to USDVND, Code.VUV to USDVUV, Code.WST to USDWST, Code.XAF to USDXAF, Code.XAG to USDXAG,
              Code.XAU to USDXAU, Code.XCD to USDXCD, Code.XDR to USDXDR, Code.XOF to USDXOF, Code.XPF to USDXPF,
              Code.YER to USDYER, Code.ZAR to USDZAR, Code.ZMW to USDZMW)
    }
            .filterValues { it != null }
            .filterNot { CurrenciesRateSource.exclusions.contains(it.key) }
            .map { Rate(Code.USD, it.key, MoreMath.toBigDecimal(it.value!!)) }
            .toList()
}
