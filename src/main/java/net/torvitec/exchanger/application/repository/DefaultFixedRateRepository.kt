/*
 * Holds a fixed, hard-coded table of exchange rates for pegged currencies, withdrawn currencies
 * and per-gram precious metals. Each row pairs a base code with a quote code and a decimal value.
 * The table is built once, on the first use of rates, codes or findRate, and two views are derived
 * from it: codes lists the bases in table order, and index maps each base to its row for findRate.
 */
package net.torvitec.exchanger.application.repository

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.rates.Rate
import net.torvitec.exchanger.util.MoreMath

class DefaultFixedRateRepository : FixedRateRepository {

    /**
     * Values are written as decimal strings and go straight to MoreMath.toBigDecimal rather than
     * through a floating-point literal, so digits such as 0.384497 or 119.331742 reach the
     * conversion as written.
     */
    override val rates: List<Rate> by lazy {
        // Each base code must appear only once. A repeated base would show up twice in codes,
        // while index would keep only the later row, so findRate would return that one without any
        // warning. The row order here is the order codes exposes, from AED to XPTG.
        listOf(
                /* AED */ toRate(Code.AED, Code.USD, "3.6725"),
                /* ANG */ toRate(Code.ANG, Code.USD, "1.79"),
                /* AWG */ toRate(Code.AWG, Code.USD, "1.79"),
                /* BAM */ toRate(Code.BAM, Code.EUR, "1.95583"),
                /* BBD */ toRate(Code.BBD, Code.USD, "2.0"),
                /* BGN */ toRate(Code.BGN, Code.EUR, "1.95583"),
                /* BHD */ toRate(Code.BHD, Code.USD, "0.376"),
                /* BMD */ toRate(Code.BMD, Code.USD, "1.0"),
                /* BSD */ toRate(Code.BSD, Code.USD, "1.0"),
                /* BTN */ toRate(Code.BTN, Code.INR, "1.0"),
                /* BZD */ toRate(Code.BZD, Code.USD, "2.0"),
                /* CUC */ toRate(Code.CUC, Code.USD, "1.0"),
                /* CUP */ toRate(Code.CUP, Code.USD, "25.0"),
                /* DJF */ toRate(Code.DJF, Code.USD, "177.721"),
                /* ERN */ toRate(Code.ERN, Code.USD, "10.0"),
                /* FKP */ toRate(Code.FKP, Code.GBP, "1.0"),
                /* GIP */ toRate(Code.GIP, Code.GBP, "1.0"),
                /* JOD */ toRate(Code.JOD, Code.USD, "0.709"),
                /* KMF */ toRate(Code.KMF, Code.EUR, "491.96775"),
                /* NPR */ toRate(Code.NPR, Code.INR, "1.6"),
                /* OMR */ toRate(Code.OMR, Code.USD, "0.384497"),
                /* PAB */ toRate(Code.PAB, Code.USD, "1.0"),
                /* SAR */ toRate(Code.SAR, Code.USD, "3.75"),
                /* SLE */ toRate(Code.SLE, Code.SLL, "0.001"),
                /* SHP */ toRate(Code.SHP, Code.GBP, "1.0"),
                /* STN */ toRate(Code.STN, Code.EUR, "24.5"),
                /* VES */ toRate(Code.VES, Code.VED, "1000000.0"),
                /* XAF */ toRate(Code.XAF, Code.EUR, "655.957"),
                /* XCD */ toRate(Code.XCD, Code.USD, "2.7"),
                /* XOF */ toRate(Code.XOF, Code.EUR, "655.957"),
                /* XPF */ toRate(Code.XPF, Code.EUR, "119.331742"),

                /* ===== These codes are not alive anymore ===== */

                /* ATS */ toRate(Code.ATS, Code.EUR, "13.7603"),
                /* BEF */ toRate(Code.BEF, Code.EUR, "40.3399"),
                /* CYP */ toRate(Code.CYP, Code.EUR, "0.585274"),
                /* DEM */ toRate(Code.DEM, Code.EUR, "1.95583"),
                /* ECS */ toRate(Code.ECS, Code.USD, "25000.0"),
                /* EEK */ toRate(Code.EEK, Code.EUR, "15.6466"),
                /* ESP */ toRate(Code.ESP, Code.EUR, "166.386"),
                /* FIM */ toRate(Code.FIM, Code.EUR, "5.94573"),
                /* FRF */ toRate(Code.FRF, Code.EUR, "6.55957"),
                /* GRD */ toRate(Code.GRD, Code.EUR, "340.75"),
                /* HRK */ toRate(Code.HRK, Code.EUR, "7.53450"),
                /* IEP */ toRate(Code.IEP, Code.EUR, "0.787564"),
                /* ITL */ toRate(Code.ITL, Code.EUR, "1936.27"),
                /* LTL */ toRate(Code.LTL, Code.EUR, "3.4528"),
                /* LVL */ toRate(Code.LVL, Code.EUR, "0.702804"),
                /* LUF */ toRate(Code.LUF, Code.EUR, "40.3399"),
                /* MCF */ toRate(Code.MCF, Code.EUR, "6.55957"),
                /* MTL */ toRate(Code.MTL, Code.EUR, "0.42930"),
                /* NLG */ toRate(Code.NLG, Code.EUR, "2.20371"),
                /* PTE */ toRate(Code.PTE, Code.EUR, "200.482"),
                /* SIT */ toRate(Code.SIT, Code.EUR, "239.64"),
                /* SKK */ toRate(Code.SKK, Code.EUR, "30.126"),
                /* SML */ toRate(Code.SML, Code.EUR, "1936.27"),
                /* SVC */ toRate(Code.SVC, Code.USD, "8.75"),
                /* VAL */ toRate(Code.VAL, Code.EUR, "1936.27"),

                /* ===== Precious metals in grams ===== */

                /* XAGG */ toRate(Code.XAGG, Code.XAG, "31.103477"),
                /* XAUG */ toRate(Code.XAUG, Code.XAU, "31.103477"),
                /* XPDG */ toRate(Code.XPDG, Code.XPD, "31.103477"),
                /* XPTG */ toRate(Code.XPTG, Code.XPT, "31.103477"))
    }

    override val codes: List<Code> by lazy {
        // Has one entry per table row, in the same order, and contains no quote codes.
        rates.map { it.base }
    }

    private val index: Map<Code, Rate> by lazy {
        // associateBy lets a later row with the same base replace an earlier one. In the current
        // table all 60 bases are distinct, so index holds 60 entries.
        rates.associateBy { it.base }
    }

    /**
     * Looks up by base code only. findRate(Code.XAF) returns the XAF-to-EUR row, while
     * findRate(Code.EUR) returns null because EUR appears only as a quote.
     */
    override fun findRate(code: Code): Rate? = index[code]

    /**
     * The arguments are base, quote, then value. Swapping base and quote changes which code
     * findRate answers for.
     */
    private fun toRate(base: Code, quote: Code, value: String) = Rate(base, quote, MoreMath.toBigDecimal(value))
}
