/*
 * Answers, through companion functions, whether a currency code is in a fixed code set, and
 * whether a code and a chart range together qualify for long-range data. Both checks are plain set
 * lookups. Neither set changes after it is built.
 */
package net.torvitec.exchanger.charts.yahoo.v7

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.model.ChartRange

internal class LongTimeRangeIndex {

    companion object {

        /**
         * Only these ranges pass isAvailableFor. OneWeek, for instance, is absent, so
         * isAvailableFor(Code.EUR, ChartRange.OneWeek) is false although EUR is listed below.
         */
        private val ranges = setOf(ChartRange.OneMonth, ChartRange.SixMonth, ChartRange.OneYear, ChartRange.FiveYear, ChartRange.Maximum)

        private val index = setOf(
                Code.AED, Code.AFN, Code.ALL, Code.ANG, Code.ARS,
                Code.AUD, Code.AWG, Code.BBD, Code.BDT, Code.BGN, Code.BHD, Code.BIF, Code.BMD, Code.BND, Code.BOB,
                Code.BRL, Code.BSD, Code.BWP, Code.BZD, Code.CAD, Code.CDF, Code.CHF, Code.CLP, Code.CNY, Code.COP,
                Code.CRC, Code.CUP, Code.CVE, Code.CYP, Code.CZK, Code.DJF, Code.DKK, Code.DOP, Code.DZD, Code.EEK,
                Code.EGP, Code.ETB, Code.EUR, Code.FJD, Code.GBP, Code.GHS, Code.GMD, Code.GNF, Code.GTQ, Code.GYD,
                Code.HKD, Code.HNL, Code.HRK, Code.HTG, Code.HUF, Code.IDR, Code.ILS, Code.INR, Code.IQD, Code.IRR,
                Code.ISK, Code.JMD, Code.JOD, Code.JPY, Code.KES, Code.KHR, Code.KMF, Code.KRW, Code.KWD, Code.KYD,
                Code.KZT, Code.LAK, Code.LBP, Code.LKR, Code.LRD, Code.LSL, Code.LTL, Code.LVL, Code.LYD, Code.MAD,
                Code.MDL, Code.MGA, Code.MKD, Code.MMK, Code.MOP, Code.MRO, Code.MUR, Code.MVR, Code.MWK, Code.MXN,
                Code.MYR, Code.MZN, Code.NAD, Code.NGN, Code.NIO, Code.NOK, Code.NPR, Code.NZD, Code.OMR, Code.PAB,
                Code.PEN, Code.PGK, Code.PHP, Code.PKR, Code.PLN, Code.PYG, Code.QAR, Code.RON, Code.RSD, Code.RUB,
                Code.RWF, Code.SAR, Code.SCR, Code.SDG, Code.SEK, Code.SGD, Code.SHP, Code.SIT, Code.SKK, Code.SLL,
                Code.SOS, Code.STD, Code.SVC, Code.SYP, Code.SZL, Code.THB, Code.TMT, Code.TND, Code.TRY, Code.TTD,
                Code.TWD, Code.TZS, Code.UAH, Code.UGX, Code.USD, Code.UYU, Code.UZS, Code.VEF, Code.VND, Code.VUV,
                Code.XAF, Code.XCD, Code.XOF, Code.XPF, Code.YER, Code.ZAR, Code.XAU, Code.XAG, Code.XPT, Code.XPD,
                Code.XCP, Code.XBZ, Code.XCL)

        /**
         * Ignores range entirely: true for any listed code, even with a range not in ranges.
         */
        fun isAvailable(code: Code) = code in index

        /**
         * Both conditions must hold: a listed code with OneMonth gives true, while an unlisted
         * code gives false for every range.
         */
        fun isAvailableFor(code: Code, range: ChartRange) = (code in index) && (range in ranges)
    }
}
