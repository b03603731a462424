/*
 * Looks up a starting quantity for a code in a table of tiers, each ten times the one before, from
 * 5 up to 5,000,000, and wraps it with the code in an Amount. The table is written tier by tier
 * for reading and is turned once into a code-to-quantity map. findPresetFor sits on the companion,
 * so it needs no instance and every caller shares that one map.
 */
package net.torvitec.exchanger.application.interactor

import java.math.BigDecimal

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.code.Code

/**
 * The amount a new user starts with for a code: a round sum of about the same worth in every
 * code, as the older AmountPresets table set it.
 */
class FindPresetAmountInteractor {

    companion object {
        /** Used for any code missing from the table. */
        private const val DEFAULT_QUANTITY = 1

        /**
         * Built on the first findPresetFor call, under lazy's default synchronized mode, so
         * concurrent first lookups still build it only once. flatMap turns each tier into
         * code-to-quantity pairs, and toMap keeps the last pair for a key, so a code listed in two
         * tiers would take the later, larger tier.
         */
        private val quantities: Map<Code, Int> by lazy {
            mapOf(
                5 to listOf(
                    Code.BCH, Code.BTC, Code.CLF, Code.DASH, Code.ETH, Code.LTC, Code.XAG, Code.XAU, Code.XBZ, Code.XCL,
                    Code.XMR, Code.XPD, Code.XPT, Code.ZEC
                ),
                50 to listOf(
                    Code.CYP, Code.ETC, Code.KWD, Code.LVL, Code.MTL, Code.OMR, Code.XAGG, Code.XAUG, Code.XCP, Code.XEM,
                    Code.XPDG, Code.XPTG
                ),
                500 to listOf(
                    Code.ANG, Code.AUD, Code.AWG, Code.AZN, Code.BAM, Code.BBD, Code.BGN, Code.BHD, Code.BMD, Code.BND,
                    Code.BRL, Code.BSD, Code.BYN, Code.BZD, Code.CAD, Code.CHF, Code.CUC, Code.DEM, Code.DOGE, Code.EUR,
                    Code.FIM, Code.FJD, Code.FKP, Code.FRF, Code.GBP, Code.GEL, Code.GHS, Code.GIP, Code.IEP, Code.ILS,
                    Code.ITL, Code.JOD, Code.KYD, Code.LTL, Code.LYD, Code.MCF, Code.MXV, Code.MYR, Code.NLG, Code.NZD,
                    Code.PAB, Code.PEN, Code.PGK, Code.PLN, Code.PYG, Code.QAR, Code.RON, Code.SAR, Code.SBD, Code.SDG,
                    Code.SGD, Code.SHP, Code.SRD, Code.STN, Code.SVC, Code.TJS, Code.TMT, Code.TND, Code.TOP, Code.TRY,
                    Code.TTD, Code.UGX, Code.USD, Code.VES, Code.WST, Code.XCD, Code.XDR, Code.XRP
                ),
                5000 to listOf(
                    Code.AED, Code.ARS, Code.ATS, Code.BEF, Code.BOB, Code.BWP, Code.CNY, Code.CUP, Code.CZK, Code.DKK,
                    Code.DOP, Code.EEK, Code.EGP, Code.ERN, Code.ETB, Code.GMD, Code.GNF, Code.GTQ, Code.HKD, Code.HNL,
                    Code.HRK, Code.HTG, Code.LSL, Code.LUF, Code.MAD, Code.MDL, Code.MKD, Code.MOP, Code.MRU, Code.MUR,
                    Code.MVR, Code.MXN, Code.MZN, Code.NAD, Code.NIO, Code.NOK, Code.PHP, Code.RUB, Code.SCR, Code.SEK,
                    Code.SKK, Code.SZL, Code.THB, Code.TWD, Code.UAH, Code.UYU, Code.ZAR, Code.ZMW
                ),
                50000 to listOf(
                    Code.AFN, Code.ALL, Code.AOA, Code.BDT, Code.BTN, Code.CVE, Code.DJF, Code.DZD, Code.ESP, Code.GRD,
                    Code.GYD, Code.HUF, Code.INR, Code.ISK, Code.JMD, Code.JPY, Code.KES, Code.KGS, Code.KMF, Code.KZT,
                    Code.LKR, Code.LRD, Code.MWK, Code.NGN, Code.NPR, Code.PKR, Code.PTE, Code.RSD, Code.SIT, Code.SML,
                    Code.SYP, Code.VAL, Code.VUV, Code.XAF, Code.XOF, Code.XPF, Code.YER
                ),
                500000 to listOf(
                    Code.AMD, Code.BIF, Code.CDF, Code.CLP, Code.COP, Code.CRC, Code.ECS, Code.IQD, Code.KHR, Code.KPW,
                    Code.KRW, Code.LBP, Code.MGA, Code.MMK, Code.MNT, Code.RWF, Code.SOS, Code.TZS, Code.UZS
                ),
                5000000 to listOf(
                    Code.IDR, Code.IRR, Code.LAK, Code.SLL, Code.VND
                )
            ).flatMap { (quantity, codes) -> codes.map { it to quantity } }.toMap()
        }

        /**
         * For example, JPY is in the 50000 tier and gives Amount(JPY, 50000), while a code in no
         * tier gives quantity 1. BigDecimal(Int) is exact with scale 0, so the preset carries no
         * decimal places of its own.
         */
        fun findPresetFor(code: Code): Amount = Amount(code, BigDecimal(quantities[code] ?: DEFAULT_QUANTITY))
    }
}
