/*
 * Answers whether a base/quote currency pair is listed as available, using a fixed table held in
 * memory. The table maps each base code to the set of quote codes it may be paired with. A single
 * lookup method reads it in two steps: the base picks a set, then the quote is tested for
 * membership in that set. The table is read-only, built on first use and shared by every call on
 * the same instance, so no call order is needed. Availability is directional, because a pair is
 * only found under its own base key.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair

/**
 * Implements the repository contract with no constructor arguments and no outside data source.
 * Every answer comes from the in-memory table below, so a given pair gets the same result on every
 * call and on every instance.
 */
class DefaultIsBloombergAvailableInteractor : BloombergAvailabilityRepository {

    /**
     * Keyed by base code; each value holds the quote codes accepted for that base. The lazy
     * delegate builds the map on the first read of this property, which is the first contains
     * call. Its default synchronized mode makes concurrent first calls share one build. Entries
     * are not mirrored: BZD lists only ZAR, while ZAR's set has no BZD, so BZD/ZAR is found and
     * ZAR/BZD is not. Some codes, such as AMD and PGK, appear only as quotes and have no key of
     * their own. To open a pair in both directions, add each code to the other's set. If a key
     * were written twice, mapOf would keep only the later set, so add new quotes to the existing
     * entry.
     */
    private val supported by lazy { mapOf(
            Code.AED to setOf(Code.CZK, Code.HUF, Code.ILS, Code.ISK, Code.PLN, Code.RUB, Code.SKK, Code.TRY, Code.USD, Code.ZAR),
            Code.ALL to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.GBP, Code.HKD, Code.JPY, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.ARS to setOf(Code.BRL, Code.CLP, Code.COP, Code.EUR, Code.MXN, Code.PEN, Code.USD, Code.ZAR),
            Code.ATS to setOf(Code.TWD, Code.USD),
            Code.AUD to setOf(Code.ALL, Code.AZN, Code.BBD, Code.BEF, Code.BSD, Code.BWP, Code.CAD, Code.CHF, Code.CNY, Code.CRC, Code.CZK, Code.DKK, Code.EEK, Code.ETB, Code.EUR, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HNL, Code.HRK, Code.HUF, Code.IDR, Code.INR, Code.JMD, Code.JPY, Code.KZT, Code.LTL, Code.LVL, Code.MKD, Code.MXN, Code.MYR, Code.NIO, Code.NOK, Code.NZD, Code.PHP, Code.PLN, Code.PYG, Code.SCR, Code.SEK, Code.SGD, Code.THB, Code.TTD, Code.TWD, Code.TZS, Code.UAH, Code.USD, Code.XCD, Code.YER, Code.ZAR, Code.ZMW),
            Code.AZN to setOf(Code.GEL, Code.MDL, Code.SGD, Code.USD),
            Code.BAM to setOf(Code.USD),
            Code.BBD to setOf(Code.CAD, Code.CHF, Code.DKK, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.BDT to setOf(Code.CAD, Code.CHF, Code.EUR, Code.MMK, Code.SEK, Code.USD, Code.ZAR),
            Code.BEF to setOf(Code.USD),
            Code.BGN to setOf(Code.EUR, Code.LTL, Code.LVL, Code.PLN, Code.SGD, Code.USD),
            Code.BHD to setOf(Code.CAD, Code.CHF, Code.DKK, Code.JOD, Code.NOK, Code.SEK, Code.TND, Code.USD, Code.ZAR),
            Code.BND to setOf(Code.AED, Code.MMK, Code.SGD, Code.ZAR),
            Code.BOB to setOf(Code.USD),
            Code.BRL to setOf(Code.ARS, Code.CLP, Code.COP, Code.ESP, Code.EUR, Code.JPY, Code.MMK, Code.MXN, Code.PEN, Code.TWD, Code.USD),
            Code.BSD to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.EUR, Code.GBP, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.BTN to setOf(Code.HKD, Code.USD),
            Code.BWP to setOf(Code.USD),
            Code.BZD to setOf(Code.ZAR),
            Code.CAD to setOf(Code.ALL, Code.AUD, Code.BBD, Code.BDT, Code.BGN, Code.BHD, Code.BSD, Code.CHF, Code.CNY, Code.CZK, Code.DKK, Code.EEK, Code.ETB, Code.EUR, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HNL, Code.HUF, Code.IDR, Code.INR, Code.IQD, Code.JPY, Code.KES, Code.KZT, Code.LKR, Code.LTL, Code.LVL, Code.MKD, Code.MMK, Code.MUR, Code.MWK, Code.MXN, Code.MYR, Code.NIO, Code.NOK, Code.NPR, Code.NZD, Code.PHP, Code.PLN, Code.PYG, Code.SCR, Code.SEK, Code.SGD, Code.TND, Code.TWD, Code.TZS, Code.UAH, Code.USD, Code.VND, Code.VUV, Code.WST, Code.XOF, Code.XPF, Code.ZAR),
            Code.CHF to setOf(Code.ALL, Code.AUD, Code.BBD, Code.BDT, Code.BEF, Code.BHD, Code.BSD, Code.BWP, Code.CAD, Code.CRC, Code.CZK, Code.DKK, Code.DZD, Code.ETB, Code.EUR, Code.FIM, Code.FJD, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HNL, Code.HRK, Code.HUF, Code.IDR, Code.INR, Code.JPY, Code.KZT, Code.LBP, Code.MKD, Code.MMK, Code.MOP, Code.MXN, Code.MYR, Code.NIO, Code.NOK, Code.NPR, Code.NZD, Code.OMR, Code.PHP, Code.PLN, Code.PYG, Code.SCR, Code.SEK, Code.SGD, Code.THB, Code.TTD, Code.TZS, Code.USD, Code.VND, Code.VUV, Code.WST, Code.XAU, Code.XCD, Code.ZAR),
            Code.CLP to setOf(Code.ARS, Code.BRL, Code.COP, Code.EUR, Code.MXN, Code.PEN, Code.USD),
            Code.CNY to setOf(Code.AUD, Code.CAD, Code.EUR, Code.HKD, Code.IDR, Code.INR, Code.JPY, Code.KRW, Code.MMK, Code.MNT, Code.MYR, Code.PHP, Code.SGD, Code.THB, Code.TWD, Code.USD),
            Code.COP to setOf(Code.ARS, Code.BRL, Code.CLP, Code.EUR, Code.MXN, Code.PEN, Code.USD, Code.ZAR),
            Code.CRC to setOf(Code.AUD, Code.CHF, Code.DKK, Code.JPY, Code.NOK, Code.NZD, Code.SEK, Code.USD, Code.ZAR),
            Code.CYP to setOf(Code.USD),
            Code.CZK to setOf(Code.AED, Code.AUD, Code.CAD, Code.CHF, Code.EUR, Code.GBP, Code.HUF, Code.ILS, Code.ISK, Code.JPY, Code.MMK, Code.PLN, Code.RSD, Code.RUB, Code.SIT, Code.SKK, Code.TRY, Code.USD, Code.ZAR),
            Code.DEM to setOf(Code.CHF, Code.NOK, Code.USD),
            Code.DKK to setOf(Code.ALL, Code.AUD, Code.BBD, Code.BHD, Code.BSD, Code.BWP, Code.CAD, Code.CHF, Code.CRC, Code.DOP, Code.ETB, Code.EUR, Code.FJD, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HNL, Code.JPY, Code.KWD, Code.KZT, Code.MKD, Code.MOP, Code.MUR, Code.MXN, Code.MYR, Code.NIO, Code.NOK, Code.NPR, Code.NZD, Code.OMR, Code.PYG, Code.RSD, Code.SCR, Code.SEK, Code.TND, Code.TTD, Code.USD, Code.VUV, Code.WST, Code.XCD, Code.ZAR),
            Code.DOP to setOf(Code.DKK, Code.GBP, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.DZD to setOf(Code.CHF, Code.EUR, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.TND, Code.USD),
            Code.EEK to setOf(Code.AUD, Code.CAD, Code.HKD, Code.NZD, Code.SGD, Code.USD, Code.ZAR),
            Code.EGP to setOf(Code.EUR, Code.MMK, Code.SGD, Code.USD),
            Code.ESP to setOf(Code.ITL, Code.JPY, Code.NZD, Code.USD),
            Code.ETB to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.EUR, Code.GBP, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.EUR to setOf(Code.ARS, Code.AUD, Code.AZN, Code.BDT, Code.BGN, Code.BND, Code.BRL, Code.BSD, Code.BTN, Code.BZD, Code.CAD, Code.CHF, Code.CLP, Code.CNY, Code.COP, Code.CZK, Code.DKK, Code.DZD, Code.EGP, Code.ETB, Code.GBP, Code.GRD, Code.HKD, Code.HNL, Code.HRK, Code.HUF, Code.IDR, Code.ILS, Code.INR, Code.ISK, Code.JPY, Code.KRW, Code.KZT, Code.LTL, Code.LVL, Code.MAD, Code.MKD, Code.MMK, Code.MXN, Code.MYR, Code.NOK, Code.NPR, Code.NZD, Code.PEN, Code.PHP, Code.PLN, Code.RON, Code.RSD, Code.RUB, Code.SCR, Code.SEK, Code.SGD, Code.SIT, Code.SKK, Code.THB, Code.TMT, Code.TRY, Code.TWD, Code.TZS, Code.UAH, Code.USD, Code.VUV, Code.XAU, Code.XCD, Code.ZAR, Code.ZMW),
            Code.FIM to setOf(Code.NZD, Code.USD),
            Code.FJD to setOf(Code.CHF, Code.DKK, Code.NOK, Code.SEK, Code.SGD, Code.ZAR),
            Code.FKP to setOf(Code.USD),
            Code.FRF to setOf(Code.NZD, Code.THB, Code.USD),
            Code.GBP to setOf(Code.ALL, Code.ATS, Code.AUD, Code.BEF, Code.BSD, Code.BZD, Code.CAD, Code.CHF, Code.CZK, Code.DEM, Code.DKK, Code.DOP, Code.ESP, Code.ETB, Code.EUR, Code.FIM, Code.FRF, Code.GEL, Code.GRD, Code.GTQ, Code.HKD, Code.HNL, Code.HUF, Code.IDR, Code.IEP, Code.ILS, Code.INR, Code.ITL, Code.JPY, Code.LUF, Code.MKD, Code.MXN, Code.MYR, Code.NIO, Code.NLG, Code.NOK, Code.NPR, Code.NZD, Code.PHP, Code.PLN, Code.PTE, Code.SEK, Code.SGD, Code.SIT, Code.TMT, Code.TTD, Code.TWD, Code.TZS, Code.USD, Code.VUV, Code.WST, Code.XCD, Code.XDR, Code.XPF, Code.ZAR, Code.ZMW),
            Code.GEL to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.GBP, Code.HKD, Code.JPY, Code.KRW, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.GHS to setOf(Code.CHF, Code.USD),
            Code.GIP to setOf(Code.USD),
            Code.GMD to setOf(Code.USD),
            Code.GRD to setOf(Code.USD),
            Code.GTQ to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.GBP, Code.HKD, Code.JPY, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.HKD to setOf(Code.ALL, Code.AUD, Code.BBD, Code.BND, Code.BSD, Code.BWP, Code.CAD, Code.CHF, Code.CNY, Code.DKK, Code.DOP, Code.DZD, Code.EEK, Code.ETB, Code.EUR, Code.GBP, Code.GEL, Code.GTQ, Code.HNL, Code.HRK, Code.IDR, Code.INR, Code.ISK, Code.JPY, Code.KES, Code.KRW, Code.KYD, Code.KZT, Code.LYD, Code.MAD, Code.MKD, Code.MUR, Code.MYR, Code.NIO, Code.NOK, Code.NZD, Code.PHP, Code.PYG, Code.RSD, Code.SBD, Code.SCR, Code.SEK, Code.SGD, Code.TWD, Code.TZS, Code.USD, Code.VUV, Code.WST, Code.XAU, Code.XCD, Code.XPF, Code.ZAR),
            Code.HNL to setOf(Code.AUD, Code.CHF, Code.DKK, Code.EUR, Code.GBP, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.HRK to setOf(Code.AUD, Code.CHF, Code.EUR, Code.NZD, Code.SGD, Code.USD, Code.ZAR),
            Code.HUF to setOf(Code.AED, Code.AUD, Code.CAD, Code.CHF, Code.CZK, Code.EUR, Code.GBP, Code.ILS, Code.ISK, Code.JPY, Code.PLN, Code.RUB, Code.SKK, Code.TRY, Code.USD, Code.ZAR),
            Code.IDR to setOf(Code.AUD, Code.CAD, Code.CHF, Code.CNY, Code.EUR, Code.GBP, Code.HKD, Code.INR, Code.JPY, Code.KRW, Code.MMK, Code.MYR, Code.NZD, Code.PHP, Code.SGD, Code.THB, Code.TWD, Code.USD),
            Code.IEP to setOf(Code.USD),
            Code.ILS to setOf(Code.AED, Code.CZK, Code.EUR, Code.GBP, Code.HUF, Code.ISK, Code.MMK, Code.PLN, Code.RUB, Code.SKK, Code.TRY, Code.USD, Code.ZAR),
            Code.INR to setOf(Code.AUD, Code.CAD, Code.CHF, Code.CNY, Code.EUR, Code.GBP, Code.HKD, Code.IDR, Code.KRW, Code.MMK, Code.MYR, Code.NZD, Code.PHP, Code.PKR, Code.SGD, Code.THB, Code.TWD, Code.USD),
            Code.IRR to setOf(Code.JPY),
            Code.ISK to setOf(Code.AED, Code.CZK, Code.EUR, Code.HKD, Code.HUF, Code.ILS, Code.MDL, Code.NZD, Code.PLN, Code.RUB, Code.SEK, Code.SKK, Code.TRY, Code.USD, Code.ZAR),
            Code.ITL to setOf(Code.NZD, Code.THB, Code.USD),
            Code.JMD to setOf(Code.AUD, Code.NZD, Code.SGD, Code.USD, Code.ZAR),
            Code.JOD to setOf(Code.BHD, Code.NZD, Code.OMR, Code.USD),
            Code.JPY to setOf(Code.ALL, Code.AUD, Code.BRL, Code.CAD, Code.CHF, Code.CNY, Code.CRC, Code.CZK, Code.DKK, Code.EUR, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HUF, Code.IDR, Code.KES, Code.KRW, Code.MXN, Code.MYR, Code.NOK, Code.NZD, Code.PHP, Code.PLN, Code.SCR, Code.SEK, Code.SGD, Code.SLL, Code.THB, Code.TRY, Code.TWD, Code.TZS, Code.USD, Code.VUV, Code.XAU, Code.XDR, Code.XPF, Code.ZAR, Code.ZMW),
            Code.KES to setOf(Code.CAD, Code.HKD, Code.JPY, Code.MMK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.KGS to setOf(Code.AMD, Code.GEL, Code.HUF, Code.KZT, Code.MDL),
            Code.KHR to setOf(Code.MMK),
            Code.KRW to setOf(Code.CNY, Code.EUR, Code.HKD, Code.IDR, Code.INR, Code.ISK, Code.JPY, Code.MMK, Code.MYR, Code.PHP, Code.SGD, Code.THB, Code.TWD, Code.USD),
            Code.KWD to setOf(Code.EGP, Code.MMK, Code.USD),
            Code.KYD to setOf(Code.ZAR),
            Code.KZT to setOf(Code.AUD, Code.CAD, Code.CHF, Code.CZK, Code.DKK, Code.EUR, Code.HKD, Code.MDL, Code.NOK, Code.NZD, Code.SEK, Code.USD, Code.ZAR),
            Code.LAK to setOf(Code.MMK),
            Code.LBP to setOf(Code.CHF, Code.KRW, Code.LYD, Code.SGD, Code.SYP, Code.USD),
            Code.LKR to setOf(Code.MMK, Code.USD),
            Code.LSL to setOf(Code.USD),
            Code.LTL to setOf(Code.AUD, Code.CAD, Code.EUR, Code.NZD, Code.SGD, Code.USD, Code.ZAR),
            Code.LUF to setOf(Code.USD),
            Code.LVL to setOf(Code.AUD, Code.CAD, Code.CHF, Code.EUR, Code.KZT, Code.MAD, Code.NZD, Code.UAH, Code.USD, Code.ZAR),
            Code.LYD to setOf(Code.HKD, Code.LBP, Code.TND),
            Code.MAD to setOf(Code.CZK, Code.EUR, Code.HKD, Code.NZD, Code.SGD, Code.TND, Code.USD, Code.ZAR),
            Code.MDL to setOf(Code.GEL, Code.HUF, Code.JPY, Code.KZT, Code.LTL, Code.UAH, Code.USD),
            Code.MGA to setOf(Code.USD),
            Code.MKD to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.EUR, Code.GBP, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.MMK to setOf(Code.CNY, Code.INR, Code.SGD),
            Code.MNT to setOf(Code.USD),
            Code.MOP to setOf(Code.CHF, Code.DKK, Code.NOK, Code.SEK, Code.USD, Code.ZAR),
            Code.MTL to setOf(Code.CAD, Code.ILS, Code.JPY, Code.NOK, Code.SEK, Code.TRY),
            Code.MUR to setOf(Code.SGD),
            Code.MVR to setOf(Code.HKD),
            Code.MWK to setOf(Code.CAD, Code.USD),
            Code.MXN to setOf(Code.ARS, Code.AUD, Code.BRL, Code.CAD, Code.CHF, Code.CLP, Code.COP, Code.DKK, Code.EUR, Code.GBP, Code.JPY, Code.NOK, Code.NZD, Code.PEN, Code.SEK, Code.USD, Code.ZAR),
            Code.MYR to setOf(Code.AUD, Code.CAD, Code.CHF, Code.CNY, Code.DKK, Code.EUR, Code.GBP, Code.HKD, Code.IDR, Code.INR, Code.JPY, Code.KRW, Code.KZT, Code.MMK, Code.NOK, Code.NZD, Code.PHP, Code.SEK, Code.SGD, Code.THB, Code.TWD, Code.USD),
            Code.NAD to setOf(Code.USD),
            Code.NGN to setOf(Code.USD),
            Code.NIO to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.GBP, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.NLG to setOf(Code.THB, Code.USD),
            Code.NOK to setOf(Code.ALL, Code.AUD, Code.BBD, Code.BHD, Code.BSD, Code.BWP, Code.CAD, Code.CHF, Code.CRC, Code.DKK, Code.DOP, Code.DZD, Code.ETB, Code.EUR, Code.FJD, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HNL, Code.JPY, Code.KZT, Code.MKD, Code.MMK, Code.MOP, Code.MUR, Code.MXN, Code.MYR, Code.NIO, Code.NPR, Code.NZD, Code.OMR, Code.PYG, Code.RUB, Code.SCR, Code.SEK, Code.TND, Code.TTD, Code.TZS, Code.USD, Code.VND, Code.VUV, Code.WST, Code.XCD, Code.ZAR),
            Code.NPR to setOf(Code.CAD, Code.CHF, Code.DKK, Code.EUR, Code.GBP, Code.MMK, Code.NOK, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.NZD to setOf(Code.ALL, Code.AUD, Code.BBD, Code.BSD, Code.CAD, Code.CHF, Code.CRC, Code.DKK, Code.DOP, Code.DZD, Code.EEK, Code.ETB, Code.EUR, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HNL, Code.HRK, Code.IDR, Code.INR, Code.ISK, Code.JMD, Code.JOD, Code.JPY, Code.KES, Code.KZT, Code.LTL, Code.LVL, Code.MAD, Code.MKD, Code.MUR, Code.MXN, Code.MYR, Code.NIO, Code.NOK, Code.PHP, Code.PYG, Code.RON, Code.RSD, Code.SBD, Code.SCR, Code.SEK, Code.SGD, Code.THB, Code.TND, Code.TTD, Code.TZS, Code.UAH, Code.USD, Code.XAU, Code.XCD, Code.XPF, Code.YER, Code.ZAR),
            Code.OMR to setOf(Code.CHF, Code.DKK, Code.NOK, Code.SEK, Code.USD, Code.ZAR),
            Code.PEN to setOf(Code.ARS, Code.BRL, Code.CLP, Code.COP, Code.EUR, Code.MXN, Code.SGD, Code.USD),
            Code.PHP to setOf(Code.AUD, Code.CAD, Code.CHF, Code.CNY, Code.EUR, Code.GBP, Code.HKD, Code.IDR, Code.INR, Code.JPY, Code.KRW, Code.MYR, Code.NZD, Code.SGD, Code.THB, Code.TWD, Code.USD),
            Code.PKR to setOf(Code.DKK, Code.INR, Code.MMK, Code.NOK, Code.OMR, Code.SEK, Code.USD, Code.ZAR),
            Code.PLN to setOf(Code.AED, Code.AUD, Code.BGN, Code.CAD, Code.CHF, Code.CZK, Code.EUR, Code.GBP, Code.HUF, Code.ILS, Code.ISK, Code.JPY, Code.RUB, Code.SKK, Code.TRY, Code.USD, Code.ZAR),
            Code.PTE to setOf(Code.USD),
            Code.PYG to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.USD, Code.ZAR),
            Code.QAR to setOf(Code.CZK, Code.TND, Code.USD),
            Code.RON to setOf(Code.EUR, Code.HKD, Code.LBP, Code.NZD, Code.USD),
            Code.RSD to setOf(Code.CZK, Code.DKK, Code.EUR, Code.HKD, Code.MMK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.RUB to setOf(Code.AED, Code.CZK, Code.EUR, Code.HUF, Code.ILS, Code.ISK, Code.NOK, Code.PLN, Code.SEK, Code.SKK, Code.TRY, Code.USD, Code.ZAR),
            Code.RWF to setOf(Code.TZS),
            Code.SAR to setOf(Code.USD),
            Code.SBD to setOf(Code.CAD, Code.JPY, Code.NZD),
            Code.SCR to setOf(Code.AUD, Code.CAD, Code.DKK, Code.HKD, Code.JPY, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.SEK to setOf(Code.ALL, Code.ATS, Code.AUD, Code.BBD, Code.BDT, Code.BHD, Code.BSD, Code.CAD, Code.CHF, Code.CRC, Code.DKK, Code.DOP, Code.DZD, Code.ETB, Code.EUR, Code.FJD, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HNL, Code.ISK, Code.JPY, Code.KES, Code.KZT, Code.MKD, Code.MMK, Code.MOP, Code.MUR, Code.MXN, Code.MYR, Code.NIO, Code.NOK, Code.NPR, Code.NZD, Code.OMR, Code.PYG, Code.RSD, Code.RUB, Code.SCR, Code.TND, Code.TZS, Code.USD, Code.VUV, Code.WST, Code.XCD, Code.ZAR),
            Code.SGD to setOf(Code.ALL, Code.AUD, Code.BBD, Code.BND, Code.BSD, Code.BWP, Code.CAD, Code.CHF, Code.CNY, Code.DOP, Code.DZD, Code.EEK, Code.EGP, Code.ETB, Code.EUR, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HRK, Code.IDR, Code.INR, Code.JMD, Code.JPY, Code.KES, Code.KRW, Code.LTL, Code.MAD, Code.MKD, Code.MMK, Code.MYR, Code.NIO, Code.NPR, Code.NZD, Code.PHP, Code.RSD, Code.SBD, Code.SCR, Code.THB, Code.TTD, Code.TWD, Code.TZS, Code.UAH, Code.USD, Code.VUV, Code.WST, Code.XCD, Code.XPF),
            Code.SIT to setOf(Code.USD),
            Code.SKK to setOf(Code.AED, Code.CZK, Code.EUR, Code.HUF, Code.ISK, Code.PLN, Code.RUB, Code.TRY, Code.USD, Code.ZAR),
            Code.SZL to setOf(Code.USD),
            Code.THB to setOf(Code.AUD, Code.BND, Code.CHF, Code.CNY, Code.EUR, Code.HKD, Code.IDR, Code.INR, Code.ISK, Code.JPY, Code.KRW, Code.MYR, Code.NZD, Code.PHP, Code.SGD, Code.TWD, Code.USD),
            Code.TJS to setOf(Code.AMD, Code.AUD, Code.KZT, Code.SAR),
            Code.TMT to setOf(Code.AMD, Code.GBP, Code.MDL, Code.RUB),
            Code.TND to setOf(Code.NZD, Code.USD),
            Code.TRY to setOf(Code.AED, Code.CZK, Code.EUR, Code.HUF, Code.ILS, Code.ISK, Code.JPY, Code.PLN, Code.RUB, Code.SKK, Code.UAH, Code.USD, Code.ZAR),
            Code.TTD to setOf(Code.AUD, Code.CHF, Code.DKK, Code.GBP, Code.NOK, Code.NZD, Code.SGD, Code.USD, Code.ZAR),
            Code.TWD to setOf(Code.ATS, Code.AUD, Code.BRL, Code.CAD, Code.CNY, Code.ESP, Code.EUR, Code.GBP, Code.HKD, Code.IDR, Code.INR, Code.JPY, Code.KRW, Code.MYR, Code.PHP, Code.SGD, Code.THB, Code.USD),
            Code.TZS to setOf(Code.AUD, Code.CAD, Code.CHF, Code.EUR, Code.GBP, Code.HKD, Code.JPY, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZMW),
            Code.UAH to setOf(Code.AUD, Code.CAD, Code.EUR, Code.NZD, Code.SGD, Code.TRY, Code.USD, Code.ZAR),
            Code.UGX to setOf(Code.USD),
            Code.USD to setOf(Code.AED, Code.ALL, Code.ARS, Code.ATS, Code.AUD, Code.AZN, Code.BAM, Code.BBD, Code.BDT, Code.BEF, Code.BGN, Code.BHD, Code.BOB, Code.BRL, Code.BSD, Code.BTN, Code.BWP, Code.CAD, Code.CHF, Code.CLP, Code.CNY, Code.COP, Code.CRC, Code.CUP, Code.CYP, Code.CZK, Code.DEM, Code.DKK, Code.DOP, Code.DZD, Code.EEK, Code.EGP, Code.ESP, Code.ETB, Code.EUR, Code.FIM, Code.FRF, Code.GBP, Code.GEL, Code.GHS, Code.GMD, Code.GRD, Code.GTQ, Code.HKD, Code.HNL, Code.HRK, Code.HUF, Code.IDR, Code.IEP, Code.ILS, Code.ISK, Code.ITL, Code.JMD, Code.JOD, Code.JPY, Code.KES, Code.KRW, Code.KWD, Code.KZT, Code.LBP, Code.LKR, Code.LSL, Code.LTL, Code.LUF, Code.LVL, Code.MAD, Code.MDL, Code.MGA, Code.MKD, Code.MNT, Code.MOP, Code.MWK, Code.MXN, Code.MYR, Code.NAD, Code.NGN, Code.NIO, Code.NLG, Code.NOK, Code.NPR, Code.NZD, Code.OMR, Code.PAB, Code.PEN, Code.PHP, Code.PKR, Code.PLN, Code.PTE, Code.PYG, Code.QAR, Code.RON, Code.RSD, Code.RUB, Code.SAR, Code.SCR, Code.SEK, Code.SGD, Code.SIT, Code.SKK, Code.SZL, Code.THB, Code.TND, Code.TRY, Code.TTD, Code.TWD, Code.TZS, Code.UAH, Code.UGX, Code.UYU, Code.VES, Code.VND, Code.VUV, Code.WST, Code.XAF, Code.XAG, Code.XAU, Code.XCD, Code.XOF, Code.XPD, Code.XPT, Code.YER, Code.ZAR, Code.ZMW),
            Code.UYU to setOf(Code.USD),
            Code.UZS to setOf(Code.AMD, Code.AUD, Code.HKD, Code.KRW, Code.MDL, Code.RUB, Code.UAH),
            Code.VES to setOf(Code.USD, Code.ZAR),
            Code.VND to setOf(Code.CAD, Code.CHF, Code.MMK, Code.NOK, Code.USD, Code.ZAR),
            Code.VUV to setOf(Code.CAD, Code.CHF, Code.DKK, Code.EUR, Code.GBP, Code.HKD, Code.JPY, Code.NOK, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.WST to setOf(Code.CAD, Code.CHF, Code.DKK, Code.GBP, Code.HKD, Code.NOK, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.XAF to setOf(Code.USD),
            Code.XAG to setOf(Code.EUR, Code.GBP, Code.INR, Code.JPY, Code.USD),
            Code.XAU to setOf(Code.AUD, Code.CAD, Code.CHF, Code.DKK, Code.EUR, Code.GBP, Code.HKD, Code.INR, Code.JPY, Code.NOK, Code.NZD, Code.USD),
            Code.XCD to setOf(Code.AUD, Code.CHF, Code.DKK, Code.GBP, Code.HKD, Code.NOK, Code.NZD, Code.SEK, Code.SGD, Code.USD, Code.ZAR),
            Code.XDR to setOf(Code.AUD, Code.GBP, Code.JPY, Code.PGK),
            Code.XOF to setOf(Code.GHS, Code.USD),
            Code.XPD to setOf(Code.USD),
            Code.XPT to setOf(Code.USD),
            Code.YER to setOf(Code.AUD, Code.NZD, Code.USD, Code.ZAR),
            Code.ZAR to setOf(Code.AED, Code.ALL, Code.ARS, Code.AUD, Code.AZN, Code.BBD, Code.BDT, Code.BHD, Code.BSD, Code.CAD, Code.CHF, Code.COP, Code.CRC, Code.CZK, Code.DKK, Code.DOP, Code.EEK, Code.ETB, Code.EUR, Code.FJD, Code.GBP, Code.GEL, Code.GTQ, Code.HKD, Code.HNL, Code.HRK, Code.HUF, Code.ILS, Code.ISK, Code.ITL, Code.JMD, Code.JPY, Code.KES, Code.KZT, Code.LTL, Code.LVL, Code.MAD, Code.MKD, Code.MMK, Code.MOP, Code.MUR, Code.MXN, Code.NIO, Code.NOK, Code.NPR, Code.NZD, Code.OMR, Code.PLN, Code.PYG, Code.RSD, Code.RUB, Code.SBD, Code.SCR, Code.SEK, Code.SKK, Code.TND, Code.TRY, Code.TTD, Code.UAH, Code.USD, Code.VES, Code.VND, Code.VUV, Code.WST, Code.XCD, Code.YER, Code.ZMW),
            Code.ZMW to setOf(Code.DKK, Code.EUR, Code.GBP, Code.JPY, Code.USD)
    ) }

    /**
     * Returns true only when the pair's quote is listed under the pair's base. For example, base
     * USD with quote EUR finds USD's set, which holds EUR, so the result is true. Base EUR with
     * quote BOB finds EUR's set, which has no BOB, so the result is false, even though BOB/USD and
     * USD/BOB both hold. A pair whose base equals its quote, such as USD/USD, returns false
     * because USD's set does not list USD.
     */
    override fun contains(pair: CodePair): Boolean {
        // A base with no entry in the table falls back to an empty set rather than null, so an
        // unlisted base such as AMD gives false at the next step without a separate null check.
        // The explicit type argument gives the empty set the same element type as the map's
        // values.
        val otherCodes = supported[pair.base] ?: emptySet<Code>()
        // Set membership relies on the equality of Code values. The base is never searched in the
        // quote's entry, so the reversed pair is not tried as a fallback. For example, KGS/AMD is
        // true because KGS lists AMD, but AMD/KGS is false because AMD has no key and falls back
        // to the empty set.
        return otherCodes.contains(pair.quote)
    }
}
