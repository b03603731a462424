/*
 * Answers whether Bloomberg data exists for a currency pair by looking it up in a fixed table that
 * is built once, when the repository is created. The table maps each base code to the set of quote
 * codes it can be priced against. The only query method reads the table and never changes it, so
 * no state changes between calls and the calls need no particular order. Availability is
 * directional: a pair is found only when its quote is listed under its base. To support both
 * directions of a pair, each code must be listed under the other.
 */
package net.torvitec.exchanger.bloomberg

import net.torvitec.exchanger.application.domain.Code.*
import net.torvitec.exchanger.application.domain.CodePair

/**
 * The table lives in a read-only map of read-only sets and is filled inside the constructor. When
 * it is edited, a repeated code inside one setOf collapses into one entry. A repeated base key in
 * mapOf is dropped silently, and the later entry replaces the earlier one. The table is not
 * symmetric. IRR lists JPY, but JPY's set has no IRR, so IRR/JPY is available and JPY/IRR is not.
 * Some codes appear only as quotes and have no key of their own, such as AMD, SLL and PGK. Those
 * codes are never available as a base.
 */
class DefaultBloombergRepository : BloombergRepository {

    // Quote codes with Bloomberg data, keyed by base code
    private val supported = mapOf(
        AED to setOf(CZK, HUF, ILS, ISK, PLN, RUB, SKK, TRY, USD, ZAR),
        ALL to setOf(AUD, CAD, CHF, DKK, GBP, HKD, JPY, NOK, NZD, SEK, SGD, USD, ZAR),
        ARS to setOf(BRL, CLP, COP, EUR, MXN, PEN, USD, ZAR),
        ATS to setOf(TWD, USD),
        AUD to setOf(ALL, AZN, BBD, BEF, BSD, BWP, BYR, CAD, CHF, CNY, CRC, CZK, DKK, EEK, ETB, EUR, GBP, GEL, GTQ, HKD, HNL, HRK, HUF, IDR, INR, JMD, JPY, KZT, LTL, LVL, MKD, MXN, MYR, NIO, NOK, NZD, PHP, PLN, PYG, SCR, SEK, SGD, THB, TTD, TWD, TZS, UAH, USD, XCD, YER, ZAR, ZMW),
        AZN to setOf(GEL, MDL, SGD, USD),
        BAM to setOf(USD),
        BBD to setOf(CAD, CHF, DKK, HKD, NOK, NZD, SEK, SGD, USD, ZAR),
        BDT to setOf(CAD, CHF, EUR, MMK, SEK, USD, ZAR),
        BEF to setOf(USD),
        BGN to setOf(EUR, LTL, LVL, PLN, SGD, USD),
        BHD to setOf(CAD, CHF, DKK, JOD, NOK, SEK, TND, USD, ZAR),
        BND to setOf(AED, MMK, SGD, ZAR),
        BOB to setOf(USD),
        BRL to setOf(ARS, CLP, COP, ESP, EUR, JPY, MMK, MXN, PEN, TWD, USD),
        BSD to setOf(AUD, CAD, CHF, DKK, EUR, GBP, HKD, NOK, NZD, SEK, SGD, USD, ZAR),
        BTN to setOf(HKD, USD),
        BWP to setOf(USD),
        BYR to setOf(AUD, CAD, CHF, DKK, EUR, GBP, HKD, JPY, KZT, MDL, NOK, NZD, SEK, SGD, UAH, ZAR),
        BZD to setOf(ZAR),
        CAD to setOf(ALL, AUD, BBD, BDT, BGN, BHD, BSD, BYR, CHF, CNY, CZK, DKK, EEK, ETB, EUR, GBP, GEL, GTQ, HKD, HNL, HUF, IDR, INR, IQD, JPY, KES, KZT, LKR, LTL, LVL, MKD, MMK, MUR, MWK, MXN, MYR, NIO, NOK, NPR, NZD, PHP, PLN, PYG, SCR, SEK, SGD, TND, TWD, TZS, UAH, USD, VND, VUV, WST, XOF, XPF, ZAR),
        CHF to setOf(ALL, AUD, BBD, BDT, BEF, BHD, BSD, BWP, BYR, CAD, CRC, CZK, DKK, DZD, ETB, EUR, FIM, FJD, GBP, GEL, GTQ, HKD, HNL, HRK, HUF, IDR, INR, JPY, KZT, LBP, MKD, MMK, MOP, MXN, MYR, NIO, NOK, NPR, NZD, OMR, PHP, PLN, PYG, SCR, SEK, SGD, THB, TTD, TZS, USD, VND, VUV, WST, XAU, XCD, ZAR),
        CLP to setOf(ARS, BRL, COP, EUR, MXN, PEN, USD),
        CNY to setOf(AUD, CAD, EUR, HKD, IDR, INR, JPY, KRW, MMK, MNT, MYR, PHP, SGD, THB, TWD, USD),
        COP to setOf(ARS, BRL, CLP, EUR, MXN, PEN, USD, ZAR),
        CRC to setOf(AUD, CHF, DKK, JPY, NOK, NZD, SEK, USD, ZAR),
        CYP to setOf(USD),
        CZK to setOf(AED, AUD, BYR, CAD, CHF, EUR, GBP, HUF, ILS, ISK, JPY, MMK, PLN, RSD, RUB, SIT, SKK, TRY, USD, ZAR),
        DEM to setOf(CHF, NOK, USD),
        DKK to setOf(ALL, AUD, BBD, BHD, BSD, BWP, BYR, CAD, CHF, CRC, DOP, ETB, EUR, FJD, GBP, GEL, GTQ, HKD, HNL, JPY, KWD, KZT, MKD, MOP, MUR, MXN, MYR, NIO, NOK, NPR, NZD, OMR, PYG, RSD, SCR, SEK, TND, TTD, USD, VUV, WST, XCD, ZAR),
        DOP to setOf(DKK, GBP, HKD, NOK, NZD, SEK, SGD, USD, ZAR),
        DZD to setOf(CHF, EUR, HKD, NOK, NZD, SEK, SGD, TND, USD),
        EEK to setOf(AUD, CAD, HKD, NZD, SGD, USD, ZAR),
        EGP to setOf(EUR, MMK, SGD, USD),
        ESP to setOf(ITL, JPY, NZD, USD),
        ETB to setOf(AUD, CAD, CHF, DKK, EUR, GBP, HKD, NOK, NZD, SEK, SGD, USD, ZAR),
        EUR to setOf(ARS, AUD, AZN, BDT, BGN, BND, BRL, BSD, BTN, BYR, BZD, CAD, CHF, CLP, CNY, COP, CZK, DKK, DZD, EGP, ETB, GBP, GRD, HKD, HNL, HRK, HUF, IDR, ILS, INR, ISK, JPY, KRW, KZT, LTL, LVL, MAD, MKD, MMK, MXN, MYR, NOK, NPR, NZD, PEN, PHP, PLN, RON, RSD, RUB, SCR, SEK, SGD, SIT, SKK, THB, TMT, TRY, TWD, TZS, UAH, USD, VUV, XAU, XCD, ZAR, ZMW),
        FIM to setOf(NZD, USD),
        FJD to setOf(CHF, DKK, NOK, SEK, SGD, ZAR),
        FKP to setOf(USD),
        FRF to setOf(NZD, THB, USD),
        GBP to setOf(ALL, ATS, AUD, BEF, BSD, BYR, BZD, CAD, CHF, CZK, DEM, DKK, DOP, ESP, ETB, EUR, FIM, FRF, GEL, GRD, GTQ, HKD, HNL, HUF, IDR, IEP, ILS, INR, ITL, JPY, LUF, MKD, MXN, MYR, NIO, NLG, NOK, NPR, NZD, PHP, PLN, PTE, SEK, SGD, SIT, TMT, TTD, TWD, TZS, USD, VUV, WST, XCD, XDR, XPF, ZAR, ZMW),
        GEL to setOf(AUD, CAD, CHF, DKK, GBP, HKD, JPY, KRW, NOK, NZD, SEK, SGD, USD, ZAR),
        GHS to setOf(CHF, USD),
        GIP to setOf(USD),
        GMD to setOf(USD),
        GRD to setOf(USD),
        GTQ to setOf(AUD, CAD, CHF, DKK, GBP, HKD, JPY, NOK, NZD, SEK, SGD, USD, ZAR),
        HKD to setOf(ALL, AUD, BBD, BND, BSD, BWP, BYR, CAD, CHF, CNY, DKK, DOP, DZD, EEK, ETB, EUR, GBP, GEL, GTQ, HNL, HRK, IDR, INR, ISK, JPY, KES, KRW, KYD, KZT, LYD, MAD, MKD, MUR, MYR, NIO, NOK, NZD, PHP, PYG, RSD, SBD, SCR, SEK, SGD, TWD, TZS, USD, VUV, WST, XAU, XCD, XPF, ZAR),
        HNL to setOf(AUD, CHF, DKK, EUR, GBP, HKD, NOK, NZD, SEK, SGD, USD, ZAR),
        HRK to setOf(AUD, CHF, EUR, NZD, SGD, USD, ZAR),
        HUF to setOf(AED, AUD, CAD, CHF, CZK, EUR, GBP, ILS, ISK, JPY, PLN, RUB, SKK, TRY, USD, ZAR),
        IDR to setOf(AUD, CAD, CHF, CNY, EUR, GBP, HKD, INR, JPY, KRW, MMK, MYR, NZD, PHP, SGD, THB, TWD, USD),
        IEP to setOf(USD),
        ILS to setOf(AED, CZK, EUR, GBP, HUF, ISK, MMK, PLN, RUB, SKK, TRY, USD, ZAR),
        INR to setOf(AUD, CAD, CHF, CNY, EUR, GBP, HKD, IDR, KRW, MMK, MYR, NZD, PHP, PKR, SGD, THB, TWD, USD),
        IRR to setOf(JPY),
        ISK to setOf(AED, CZK, EUR, HKD, HUF, ILS, MDL, NZD, PLN, RUB, SEK, SKK, TRY, USD, ZAR),
        ITL to setOf(NZD, THB, USD),
        JMD to setOf(AUD, NZD, SGD, USD, ZAR),
        JOD to setOf(BHD, NZD, OMR, USD),
        JPY to setOf(ALL, AUD, BRL, BYR, CAD, CHF, CNY, CRC, CZK, DKK, EUR, GBP, GEL, GTQ, HKD, HUF, IDR, KES, KRW, MXN, MYR, NOK, NZD, PHP, PLN, SCR, SEK, SGD, SLL, THB, TRY, TWD, TZS, USD, VUV, XAU, XDR, XPF, ZAR, ZMW),
        KES to setOf(CAD, HKD, JPY, MMK, NZD, SEK, SGD, USD, ZAR),
        KGS to setOf(AMD, GEL, HUF, KZT, MDL),
        KHR to setOf(MMK),
        KRW to setOf(CNY, EUR, HKD, IDR, INR, ISK, JPY, MMK, MYR, PHP, SGD, THB, TWD, USD),
        KWD to setOf(EGP, MMK, USD),
        KYD to setOf(ZAR),
        KZT to setOf(AUD, CAD, CHF, CZK, DKK, EUR, HKD, MDL, NOK, NZD, SEK, USD, ZAR),
        LAK to setOf(MMK),
        LBP to setOf(CHF, KRW, LYD, SGD, SYP, USD),
        LKR to setOf(MMK, USD),
        LSL to setOf(USD),
        LTL to setOf(AUD, CAD, EUR, NZD, SGD, USD, ZAR),
        LUF to setOf(USD),
        LVL to setOf(AUD, CAD, CHF, EUR, KZT, MAD, NZD, UAH, USD, ZAR),
        LYD to setOf(HKD, LBP, TND),
        MAD to setOf(CZK, EUR, HKD, NZD, SGD, TND, USD, ZAR),
        MDL to setOf(GEL, HUF, JPY, KZT, LTL, UAH, USD),
        MGA to setOf(USD),
        MKD to setOf(AUD, CAD, CHF, DKK, EUR, GBP, HKD, NOK, NZD, SEK, SGD, USD, ZAR),
        MMK to setOf(CNY, INR, SGD),
        MNT to setOf(USD),
        MOP to setOf(CHF, DKK, NOK, SEK, USD, ZAR),
        MRO to setOf(TND),
        MTL to setOf(CAD, ILS, JPY, NOK, SEK, TRY),
        MUR to setOf(SGD),
        MVR to setOf(HKD),
        MWK to setOf(CAD, USD),
        MXN to setOf(ARS, AUD, BRL, CAD, CHF, CLP, COP, DKK, EUR, GBP, JPY, NOK, NZD, PEN, SEK, USD, ZAR),
        MYR to setOf(AUD, CAD, CHF, CNY, DKK, EUR, GBP, HKD, IDR, INR, JPY, KRW, KZT, MMK, NOK, NZD, PHP, SEK, SGD, THB, TWD, USD),
        NAD to setOf(USD),
        NGN to setOf(USD),
        NIO to setOf(AUD, CAD, CHF, DKK, GBP, HKD, NOK, NZD, SEK, SGD, USD, ZAR),
        NLG to setOf(THB, USD),
        NOK to setOf(ALL, AUD, BBD, BHD, BSD, BWP, BYR, CAD, CHF, CRC, DKK, DOP, DZD, ETB, EUR, FJD, GBP, GEL, GTQ, HKD, HNL, JPY, KZT, MKD, MMK, MOP, MUR, MXN, MYR, NIO, NPR, NZD, OMR, PYG, RUB, SCR, SEK, TND, TTD, TZS, USD, VND, VUV, WST, XCD, ZAR),
        NPR to setOf(CAD, CHF, DKK, EUR, GBP, MMK, NOK, SEK, SGD, USD, ZAR),
        NZD to setOf(ALL, AUD, BBD, BSD, BYR, CAD, CHF, CRC, DKK, DOP, DZD, EEK, ETB, EUR, GBP, GEL, GTQ, HKD, HNL, HRK, IDR, INR, ISK, JMD, JOD, JPY, KES, KZT, LTL, LVL, MAD, MKD, MUR, MXN, MYR, NIO, NOK, PHP, PYG, RON, RSD, SBD, SCR, SEK, SGD, THB, TND, TTD, TZS, UAH, USD, XAU, XCD, XPF, YER, ZAR),
        OMR to setOf(CHF, DKK, NOK, SEK, USD, ZAR),
        PEN to setOf(ARS, BRL, CLP, COP, EUR, MXN, SGD, USD),
        PHP to setOf(AUD, CAD, CHF, CNY, EUR, GBP, HKD, IDR, INR, JPY, KRW, MMK, MYR, NZD, SGD, THB, TWD, USD),
        PKR to setOf(DKK, INR, MMK, NOK, OMR, SEK, USD, ZAR),
        PLN to setOf(AED, AUD, BGN, BYR, CAD, CHF, CZK, EUR, GBP, HUF, ILS, ISK, JPY, RUB, SKK, TRY, USD, ZAR),
        PTE to setOf(USD),
        PYG to setOf(AUD, CAD, CHF, DKK, HKD, NOK, NZD, SEK, USD, ZAR),
        QAR to setOf(CZK, TND, USD),
        RON to setOf(EUR, HKD, LBP, NZD, USD),
        RSD to setOf(CZK, DKK, EUR, HKD, MMK, NZD, SEK, SGD, USD, ZAR),
        RUB to setOf(AED, CZK, EUR, HUF, ILS, ISK, NOK, PLN, SEK, SKK, TRY, USD, ZAR),
        RWF to setOf(TZS),
        SAR to setOf(USD),
        SBD to setOf(CAD, JPY, NZD),
        SCR to setOf(AUD, CAD, DKK, HKD, JPY, NOK, NZD, SEK, SGD, USD, ZAR),
        SEK to setOf(ALL, ATS, AUD, BBD, BDT, BHD, BSD, BYR, CAD, CHF, CRC, DKK, DOP, DZD, ETB, EUR, FJD, GBP, GEL, GTQ, HKD, HNL, ISK, JPY, KES, KZT, MKD, MMK, MOP, MUR, MXN, MYR, NIO, NOK, NPR, NZD, OMR, PYG, RSD, RUB, SCR, TND, TZS, USD, VUV, WST, XCD, ZAR),
        SGD to setOf(ALL, AUD, BBD, BND, BSD, BWP, BYR, CAD, CHF, CNY, DOP, DZD, EEK, EGP, ETB, EUR, GBP, GEL, GTQ, HKD, HRK, IDR, INR, JMD, JPY, KES, KRW, LTL, MAD, MKD, MMK, MYR, NIO, NPR, NZD, PHP, RSD, SBD, SCR, THB, TTD, TWD, TZS, UAH, USD, VUV, WST, XCD, XPF),
        SIT to setOf(USD),
        SKK to setOf(AED, CZK, EUR, HUF, ISK, PLN, RUB, TRY, USD, ZAR),
        SZL to setOf(USD),
        THB to setOf(AUD, BND, CHF, CNY, EUR, HKD, IDR, INR, ISK, JPY, KRW, MYR, NZD, PHP, SGD, TWD, USD),
        TJS to setOf(AMD, AUD, KZT, SAR),
        TMT to setOf(AMD, GBP, MDL, RUB),
        TND to setOf(NZD, USD),
        TRY to setOf(AED, BYR, CZK, EUR, HUF, ILS, ISK, JPY, PLN, RUB, SKK, UAH, USD, ZAR),
        TTD to setOf(AUD, CHF, DKK, GBP, NOK, NZD, SGD, USD, ZAR),
        TWD to setOf(ATS, AUD, BRL, CAD, CNY, ESP, EUR, GBP, HKD, IDR, INR, JPY, KRW, MYR, PHP, SGD, THB, USD),
        TZS to setOf(AUD, CAD, CHF, EUR, GBP, HKD, JPY, NOK, NZD, SEK, SGD, USD, ZMW),
        UAH to setOf(AUD, CAD, EUR, NZD, SGD, TRY, USD, ZAR),
        UGX to setOf(USD),
        USD to setOf(AED, ALL, ARS, ATS, AUD, AZN, BAM, BBD, BDT, BEF, BGN, BHD, BOB, BRL, BSD, BTN, BWP, CAD, CHF, CLP, CNY, COP, CRC, CUP, CYP, CZK, DEM, DKK, DOP, DZD, EEK, EGP, ESP, ETB, EUR, FIM, FRF, GBP, GEL, GHS, GMD, GRD, GTQ, HKD, HNL, HRK, HUF, IDR, IEP, ILS, ISK, ITL, JMD, JOD, JPY, KES, KRW, KWD, KZT, LBP, LKR, LSL, LTL, LUF, LVL, MAD, MDL, MGA, MKD, MNT, MOP, MWK, MXN, MYR, NAD, NGN, NIO, NLG, NOK, NPR, NZD, OMR, PAB, PEN, PHP, PKR, PLN, PTE, PYG, QAR, RON, RSD, RUB, SAR, SCR, SEK, SGD, SIT, SKK, SZL, THB, TND, TRY, TTD, TWD, TZS, UAH, UGX, UYU, VEF, VND, VUV, WST, XAF, XAG, XAU, XCD, XOF, XPD, XPT, YER, ZAR, ZMW),
        UYU to setOf(USD),
        UZS to setOf(AMD, AUD, HKD, KRW, MDL, RUB, UAH),
        VEF to setOf(USD, ZAR),
        VND to setOf(CAD, CHF, MMK, NOK, USD, ZAR),
        VUV to setOf(CAD, CHF, DKK, EUR, GBP, HKD, JPY, NOK, SEK, SGD, USD, ZAR),
        WST to setOf(CAD, CHF, DKK, GBP, HKD, NOK, SEK, SGD, USD, ZAR),
        XAF to setOf(USD),
        XAG to setOf(EUR, GBP, INR, JPY, USD),
        XAU to setOf(AUD, CAD, CHF, DKK, EUR, GBP, HKD, INR, JPY, NOK, NZD, USD),
        XCD to setOf(AUD, CHF, DKK, GBP, HKD, NOK, NZD, SEK, SGD, USD, ZAR),
        XDR to setOf(AUD, GBP, JPY, PGK),
        XOF to setOf(GHS, USD),
        XPD to setOf(USD),
        XPT to setOf(USD),
        YER to setOf(AUD, NZD, USD, ZAR),
        ZAR to setOf(AED, ALL, ARS, AUD, AZN, BBD, BDT, BHD, BSD, BYR, CAD, CHF, COP, CRC, CZK, DKK, DOP, EEK, ETB, EUR, FJD, GBP, GEL, GTQ, HKD, HNL, HRK, HUF, ILS, ISK, ITL, JMD, JPY, KES, KZT, LTL, LVL, MAD, MKD, MMK, MOP, MUR, MXN, NIO, NOK, NPR, NZD, OMR, PLN, PYG, RSD, RUB, SBD, SCR, SEK, SKK, TND, TRY, TTD, UAH, USD, VEF, VND, VUV, WST, XCD, YER, ZMW),
        ZMW to setOf(DKK, EUR, GBP, JPY, USD)
    )

    /**
     * Takes the quote set stored under the pair's base and tests whether it contains the pair's
     * quote. The result depends only on those two codes and the fixed table, so repeated calls
     * with the same pair always return the same answer. For example, base ARS with quote BRL finds
     * BRL in ARS's set and returns true. Base BRL with quote ZAR returns false, because BRL's set
     * lists no ZAR, although ZAR's set does list BRL's neighbour ARS. No base set in the table
     * lists its own key, so a pair such as USD/USD gives false.
     */
    override fun isBloombergAvailable(pair: CodePair): Boolean {
        // A base with no key in the table makes the map lookup yield null. orEmpty turns that null
        // into an empty set, so the call returns false and does not throw. For example, base AMD
        // with quote KGS returns false even though KGS's set lists AMD, because AMD has no entry
        // of its own.
        return supported[pair.base].orEmpty().contains(pair.quote)
    }
}
