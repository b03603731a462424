/*
 * Holds a hard-coded table of rates that each tie one currency code to another, and answers
 * lookups by the first code. Each entry goes through toRate, which builds the rate's value from a
 * decimal string. The table feeds both the list of covered codes and a map keyed by each entry's
 * base code. Building that map runs when the object initializes, so the table is in effect built
 * at first use of FixedRates.
 */
package net.torvitec.exchanger.application.rates.fixed

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath

/**
 * A code that appears only as a quote, such as EUR or USD, has no entry here, so findRate returns
 * null for it.
 */
object FixedRates {
    /**
     * Entries are Rate(base, quote, value). For example, the XAF entry has base XAF, quote EUR and
     * value 655.957. Every base in the list is distinct, so each one maps to exactly one rate.
     */
    val rates: List<Rate> by lazy {
        listOf(
            toRate(Code.AED, Code.USD, "3.6725"),
            toRate(Code.ANG, Code.USD, "1.79"),
            toRate(Code.AWG, Code.USD, "1.79"),
            toRate(Code.BAM, Code.EUR, "1.95583"),
            toRate(Code.BBD, Code.USD, "2.0"),
            toRate(Code.BGN, Code.EUR, "1.95583"),
            toRate(Code.BHD, Code.USD, "0.376"),
            toRate(Code.BMD, Code.USD, "1.0"),
            toRate(Code.BSD, Code.USD, "1.0"),
            toRate(Code.BTN, Code.INR, "1.0"), // The Bhutanese Ngultrum and the Indian Rupee are at par.
            toRate(Code.BYR, Code.BYN, "10000.0"),
            toRate(Code.BZD, Code.USD, "2.0"),
            toRate(Code.CUC, Code.USD, "1.0"), // The Cuban Convertible Peso and the US Dollar are at par.
            toRate(Code.CUP, Code.USD, "25.0"),
            toRate(Code.DJF, Code.USD, "177.721"),
            toRate(Code.ERN, Code.USD, "10.0"),
            toRate(Code.FKP, Code.GBP, "1.0"),
            toRate(Code.GIP, Code.GBP, "1.0"),
            toRate(Code.JOD, Code.USD, "0.709"),
            toRate(Code.KMF, Code.EUR, "491.96775"),
            toRate(Code.NPR, Code.INR, "1.6"),
            toRate(Code.OMR, Code.USD, "0.384497"),
            toRate(Code.PAB, Code.USD, "1.0"),
            toRate(Code.SAR, Code.USD, "3.75"),
            toRate(Code.SHP, Code.GBP, "1.0"),
            toRate(Code.STN, Code.EUR, "24.5"),
            toRate(Code.XAF, Code.EUR, "655.957"),
            toRate(Code.XCD, Code.USD, "2.7"),
            toRate(Code.XOF, Code.EUR, "655.957"),
            toRate(Code.XPF, Code.EUR, "119.331742"),

            // Deprecated Currencies
            toRate(Code.ATS, Code.EUR, "13.7603"),
            toRate(Code.BEF, Code.EUR, "40.3399"),
            toRate(Code.CYP, Code.EUR, "0.585274"),
            toRate(Code.DEM, Code.EUR, "1.95583"),
            toRate(Code.ECS, Code.USD, "25000.0"),
            toRate(Code.EEK, Code.EUR, "15.6466"),
            toRate(Code.ESP, Code.EUR, "166.386"),
            toRate(Code.FIM, Code.EUR, "5.94573"),
            toRate(Code.FRF, Code.EUR, "6.55957"),
            toRate(Code.GRD, Code.EUR, "340.75"),
            toRate(Code.IEP, Code.EUR, "0.787564"),
            toRate(Code.ITL, Code.EUR, "1936.27"),
            toRate(Code.LTL, Code.EUR, "3.4528"),
            toRate(Code.LVL, Code.EUR, "0.702804"),
            toRate(Code.LUF, Code.EUR, "40.3399"),
            toRate(Code.MCF, Code.EUR, "6.55957"),
            toRate(Code.MRU, Code.MRO, "0.1"),
            toRate(Code.MTL, Code.EUR, "0.42930"),
            toRate(Code.NLG, Code.EUR, "2.20371"),
            toRate(Code.PTE, Code.EUR, "200.482"),
            toRate(Code.SIT, Code.EUR, "239.64"),
            toRate(Code.SKK, Code.EUR, "30.126"),
            toRate(Code.SML, Code.EUR, "1936.27"),
            toRate(Code.SVC, Code.USD, "8.75"),
            toRate(Code.VAL, Code.EUR, "1936.27"),
            toRate(Code.VEF, Code.VES, "100000.00"),

            // 4 Precious Metals
            toRate(Code.XAGG, Code.XAG, "31.103477"),
            toRate(Code.XAUG, Code.XAU, "31.103477"),
            toRate(Code.XPDG, Code.XPD, "31.103477"),
            toRate(Code.XPTG, Code.XPT, "31.103477")
        )
    }

    /**
     * Lists the base codes in table order. The quote codes are not included.
     */
    val codes: List<Code> by lazy {
        rates.map { it.base }
    }

    /**
     * The map is built eagerly during object initialization, which forces the lazy rates list at
     * that point. If a base code were ever repeated, associateBy would keep the later entry.
     */
    private val index: Map<Code, Rate> =
        rates.associateBy({ it.base }, { it })

    /**
     * Returns the entry whose base is code, for example the XAF to EUR rate for XAF, or null when
     * code is not a base.
     */
    fun findRate(code: Code): Rate? =
        index[code]

    /**
     * The value comes from the string through MoreMath.toBigDecimal.
     */
    private fun toRate(base: Code, quote: Code, rate: String): Rate =
        Rate(base, quote, MoreMath.toBigDecimal(rate))
}
