/*
 * Answers whether charts can be served for a single code, a pair, or a pair over a given range,
 * using a fixed set of codes and a fixed set of ranges. A pair passes only when both its base and
 * its quote are listed. The range check also requires the range to be one of the listed ones.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.availability

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.ChartRange.*
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.Code.*
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.source.ChartAvailability

class CurrencyLayerChartAvailability : ChartAvailability {

    /**
     * Membership in this set is the only test for a code, so any code outside it makes every check
     * that involves it false.
     */
    private val codes = setOf(
            AED, AFN, ALL, AMD, ANG, AOA, ARS, AUD, AWG, AZN, BAM, BBD, BDT, BGN, BHD, BIF,
            BMD, BND, BOB, BRL, BSD, BTC, BTN, BWP, BYN, BZD, CAD, CDF, CHF, CLF, CLP, CNY,
            COP, CRC, CUC, CUP, CVE, CZK, DJF, DKK, DOP, DZD, EGP, ERN, ETB, EUR, FJD, FKP,
            GBP, GEL, GHS, GIP, GMD, GNF, GTQ, GYD, HKD, HNL, HRK, HTG, HUF, IDR, ILS, INR,
            IQD, IRR, ISK, JMD, JOD, JPY, KES, KGS, KHR, KMF, KPW, KRW, KWD, KYD, KZT, LAK,
            LBP, LKR, LRD, LSL, LTL, LVL, LYD, MAD, MDL, MGA, MKD, MMK, MNT, MOP, MRU, MUR,
            MVR, MWK, MXN, MYR, MZN, NAD, NGN, NIO, NOK, NPR, NZD, OMR, PAB, PEN, PGK, PHP,
            PKR, PLN, PYG, QAR, RON, RSD, RUB, RWF, SAR, SBD, SCR, SDG, SEK, SGD, SHP, SLL,
            SOS, SRD, STN, SVC, SYP, SZL, THB, TJS, TMT, TND, TOP, TRY, TTD, TWD, TZS, UAH,
            UGX, USD, UYU, UZS, VND, VUV, WST, XAF, XAG, XAU, XCD, XDR, XOF, XPF, YER, ZAR, ZMW
    )

    /**
     * OneDay is left out, which matches CurrencyLayerChartSource throwing for that range.
     */
    private val ranges = setOf(OneWeek, OneMonth, SixMonth, OneYear, FiveYear, Maximum)

    override fun isAvailable(code: Code) = code in codes

    override fun isAvailable(pair: CodePair) = isAvailable(pair.base) && isAvailable(pair.quote)

    /**
     * Both sides repeat the range test, so an unlisted range fails whatever the codes are.
     */
    override fun isAvailable(pair: CodePair, range: ChartRange) = isAvailable(pair.base, range) && isAvailable(pair.quote, range)

    private fun isAvailable(code: Code, range: ChartRange) = code in codes && range in ranges
}
