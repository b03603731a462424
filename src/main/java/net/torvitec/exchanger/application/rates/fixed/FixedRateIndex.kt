/*
 * Holds a fixed table of pegged currency pairs, each with a base code, the quote code it is tied
 * to and a constant price. Prices are parsed into Rate objects once, Codes lists the base codes in
 * table order, and a map keyed by base code serves findRate. Because the index initializer reads
 * Rates while the object is being set up, the lazy table is in practice built on first access to
 * the object.
 */
package net.torvitec.exchanger.application.rates.fixed

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Code.*
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath

object FixedRateIndex {

    /**
     * Only base codes appear here, so a code used only as a quote, such as USD or EUR, is absent.
     * Each base appears once in the table, so the list has no repeats.
     */
    val Codes: List<Code> by lazy {
        Rates.map { it.base }
    }

    /**
     * Each entry pairs a base with the quote it is fixed against. Several bases share one price,
     * for example BAM, BGN and DEM all at "1.95583" against EUR.
     */
    val Rates: List<Rate> by lazy {
        listOf(
                toRate(AED, USD, "3.6725"),
                toRate(ANG, USD, "1.79"),
                toRate(AWG, USD, "1.79"),
                toRate(BAM, EUR, "1.95583"),
                toRate(BBD, USD, "2.0"),
                toRate(BGN, EUR, "1.95583"),
                toRate(BHD, USD, "0.376"),
                toRate(BMD, USD, "1.0"),
                toRate(BSD, USD, "1.0"),
                toRate(BTN, INR, "1.0"),
                toRate(BYR, BYN, "10000.0"),
                toRate(BZD, USD, "2.0"),
                toRate(CUC, USD, "1.0"),
                toRate(CUP, USD, "25.0"),
                toRate(DJF, USD, "177.721"),
                toRate(ERN, USD, "10.0"),
                toRate(FKP, GBP, "1.0"),
                toRate(GIP, GBP, "1.0"),
                toRate(JOD, USD, "0.709"),
                toRate(KMF, EUR, "491.96775"),
                toRate(NPR, INR, "1.6"),
                toRate(OMR, USD, "0.384497"),
                toRate(PAB, USD, "1.0"),
                toRate(SAR, USD, "3.75"),
                toRate(SHP, GBP, "1.0"),
                toRate(XAF, EUR, "655.957"),
                toRate(XCD, USD, "2.7"),
                toRate(XOF, EUR, "655.957"),
                toRate(XPF, EUR, "119.331742"),
                toRate(ATS, EUR, "13.7603"),
                toRate(BEF, EUR, "40.3399"),
                toRate(CYP, EUR, "0.585274"),
                toRate(DEM, EUR, "1.95583"),
                toRate(ECS, USD, "25000.0"),
                toRate(EEK, EUR, "15.6466"),
                toRate(ESP, EUR, "166.386"),
                toRate(FIM, EUR, "5.94573"),
                toRate(FRF, EUR, "6.55957"),
                toRate(GRD, EUR, "340.75"),
                toRate(IEP, EUR, "0.787564"),
                toRate(ITL, EUR, "1936.27"),
                toRate(LTL, EUR, "3.4528"),
                toRate(LVL, EUR, "0.702804"),
                toRate(LUF, EUR, "40.3399"),
                toRate(MCF, EUR, "6.55957"),
                toRate(MTL, EUR, "0.42930"),
                toRate(NLG, EUR, "2.20371"),
                toRate(PTE, EUR, "200.482"),
                toRate(SIT, EUR, "239.64"),
                toRate(SKK, EUR, "30.126"),
                toRate(SML, EUR, "1936.27"),
                toRate(SVC, USD, "8.75"),
                toRate(VAL, EUR, "1936.27"),
                toRate(XAGG, XAG, "31.103477"),
                toRate(XAUG, XAU, "31.103477"),
                toRate(XPDG, XPD, "31.103477"),
                toRate(XPTG, XPT, "31.103477")
        )
    }

    /**
     * associateBy would keep the last entry for a repeated key, but every base in the table is
     * distinct, so each maps to its single rate.
     */
    private val index = Rates.associateBy { it.base }

    /**
     * Returns null for any code outside the table, including quote-only codes like USD.
     */
    fun findRate(code: Code): Rate? = index[code]

    /**
     * Prices are written as text rather than Double literals, so the conversion starts from the
     * exact decimal digits shown in the table.
     */
    private fun toRate(base: Code, quote: Code, price: String): Rate {
        val value = MoreMath.toBigDecimal(price)
        return Rate(base, quote, value)
    }
}
