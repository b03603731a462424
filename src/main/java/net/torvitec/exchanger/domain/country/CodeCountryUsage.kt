/*
 * Looks up the countries that use a given currency Code, using a fixed table built inside a
 * singleton object. The table covers current ISO 4217 currencies, precious metals and other
 * special codes, cryptocurrencies, fund units and historic currencies. Callers reach it only
 * through findUsage. A code maps to a list rather than a single Country because shared currencies
 * such as EUR, USD, XAF or XOF span many territories. The mapping runs one way only. A country can
 * sit under several codes, so finding every code for one country means scanning all entries
 * instead of doing a key lookup.
 */
package net.torvitec.exchanger.domain.country

import net.torvitec.exchanger.domain.code.Code

/**
 * Holds no mutable state, since the map and its lists are read-only. Repeated calls with the same
 * Code therefore return the same stored list instance.
 */
object CodeCountryUsage {

    /**
     * Built with mapOf, which keeps insertion order and would keep only the last pair if a key
     * were written twice. Each list also keeps its written order, so AUD yields AU first and then
     * CX, CC and the rest. An empty list means the code is known but tied to no country, as with
     * metals, cryptocurrencies, XDR, XBZ and XCL. A missing key is a different case. Countries can
     * repeat across codes: BT sits under BTN and INR, VE under VED and VES, SL under SLE and SLL,
     * SZ under SZL and ZAR, CL under CLP and CLF, and AT under EUR and the historic ATS.
     */
    private val usage = mapOf(
        // ISO 4217 standard
        Code.AED to listOf(Country.AE),
        Code.AFN to listOf(Country.AF),
        Code.ALL to listOf(Country.AL),
        Code.AMD to listOf(Country.AM),
        Code.ANG to listOf(Country.CW, Country.SX),
        Code.AOA to listOf(Country.AO),
        Code.ARS to listOf(Country.AR),
        Code.AUD to listOf(Country.AU, Country.CX, Country.CC, Country.HM, Country.KI, Country.NR, Country.NF, Country.TV),
        Code.AWG to listOf(Country.AW),
        Code.AZN to listOf(Country.AZ),
        Code.BAM to listOf(Country.BA),
        Code.BBD to listOf(Country.BB),
        Code.BDT to listOf(Country.BD),
        Code.BGN to listOf(Country.BG),
        Code.BHD to listOf(Country.BH),
        Code.BIF to listOf(Country.BI),
        Code.BMD to listOf(Country.BM),
        Code.BND to listOf(Country.BN),
        Code.BOB to listOf(Country.BO),
        Code.BRL to listOf(Country.BR),
        Code.BSD to listOf(Country.BS),
        Code.BTN to listOf(Country.BT),
        Code.BWP to listOf(Country.BW),
        Code.BYN to listOf(Country.BY),
        Code.BZD to listOf(Country.BZ),
        Code.CAD to listOf(Country.CA),
        Code.CDF to listOf(Country.CD),
        Code.CHF to listOf(Country.CH, Country.LI),
        Code.CLP to listOf(Country.CL),
        Code.CNY to listOf(Country.CN),
        Code.COP to listOf(Country.CO),
        Code.CRC to listOf(Country.CR),
        Code.CUP to listOf(Country.CU),
        Code.CVE to listOf(Country.CV),
        Code.CZK to listOf(Country.CZ),
        Code.DJF to listOf(Country.DJ),
        Code.DKK to listOf(Country.DK, Country.FO, Country.GL),
        Code.DOP to listOf(Country.DO),
        Code.DZD to listOf(Country.DZ),
        Code.EGP to listOf(Country.EG),
        Code.ERN to listOf(Country.ER),
        Code.ETB to listOf(Country.ET),
        Code.EUR to listOf(
            Country.AX,
            Country.AD,
            Country.AT,
            Country.BE,
            Country.CY,
            Country.EE,
            Country.FI,
            Country.FR,
            Country.TF,
            Country.DE,
            Country.GR,
            Country.GP,
            Country.IE,
            Country.IT,
            Country.LV,
            Country.LT,
            Country.LU,
            Country.MT,
            Country.GF,
            Country.MQ,
            Country.YT,
            Country.MC,
            Country.ME,
            Country.NL,
            Country.PT,
            Country.RE,
            Country.BL,
            Country.MF,
            Country.PM,
            Country.SM,
            Country.SK,
            Country.SI,
            Country.ES,
            Country.VA
        ),
        Code.FJD to listOf(Country.FJ),
        Code.FKP to listOf(Country.FK),
        Code.GBP to listOf(Country.GB, Country.IM, Country.JE, Country.GG),
        Code.GEL to listOf(Country.GE),
        Code.GHS to listOf(Country.GH),
        Code.GIP to listOf(Country.GI),
        Code.GMD to listOf(Country.GM),
        Code.GNF to listOf(Country.GN),
        Code.GTQ to listOf(Country.GT),
        Code.GYD to listOf(Country.GY),
        Code.HKD to listOf(Country.HK),
        Code.HNL to listOf(Country.HN),
        Code.HRK to listOf(Country.HR),
        Code.HTG to listOf(Country.HT),
        Code.HUF to listOf(Country.HU),
        Code.IDR to listOf(Country.ID),
        Code.ILS to listOf(Country.IL),
        Code.INR to listOf(Country.IN, Country.BT),
        Code.IQD to listOf(Country.IQ),
        Code.IRR to listOf(Country.IR),
        Code.ISK to listOf(Country.IS),
        Code.JMD to listOf(Country.JM),
        Code.JOD to listOf(Country.JO),
        Code.JPY to listOf(Country.JP),
        Code.KES to listOf(Country.KE),
        Code.KGS to listOf(Country.KG),
        Code.KHR to listOf(Country.KH),
        Code.KMF to listOf(Country.KM),
        Code.KPW to listOf(Country.KP),
        Code.KRW to listOf(Country.KR),
        Code.KWD to listOf(Country.KW),
        Code.KYD to listOf(Country.KY),
        Code.KZT to listOf(Country.KZ),
        Code.LAK to listOf(Country.LA),
        Code.LBP to listOf(Country.LB),
        Code.LKR to listOf(Country.LK),
        Code.LRD to listOf(Country.LR),
        Code.LSL to listOf(Country.LS),
        Code.LYD to listOf(Country.LY),
        Code.MAD to listOf(Country.MA, Country.EH),
        Code.MDL to listOf(Country.MD),
        Code.MGA to listOf(Country.MG),
        Code.MKD to listOf(Country.MK),
        Code.MMK to listOf(Country.MM),
        Code.MNT to listOf(Country.MN),
        Code.MOP to listOf(Country.MO),
        Code.MRU to listOf(Country.MR),
        Code.MUR to listOf(Country.MU),
        Code.MVR to listOf(Country.MV),
        Code.MWK to listOf(Country.MW),
        Code.MXN to listOf(Country.MX),
        Code.MYR to listOf(Country.MY),
        Code.MZN to listOf(Country.MZ),
        Code.NAD to listOf(Country.NA),
        Code.NGN to listOf(Country.NG),
        Code.NIO to listOf(Country.NI),
        Code.NOK to listOf(Country.NO, Country.SJ, Country.BV),
        Code.NPR to listOf(Country.NP),
        Code.NZD to listOf(Country.NZ, Country.CK, Country.NU, Country.PN, Country.TK),
        Code.OMR to listOf(Country.OM),
        Code.PAB to listOf(Country.PA),
        Code.PEN to listOf(Country.PE),
        Code.PGK to listOf(Country.PG),
        Code.PHP to listOf(Country.PH),
        Code.PKR to listOf(Country.PK),
        Code.PLN to listOf(Country.PL),
        Code.PYG to listOf(Country.PY),
        Code.QAR to listOf(Country.QA),
        Code.RON to listOf(Country.RO),
        Code.RSD to listOf(Country.RS),
        Code.RUB to listOf(Country.RU),
        Code.RWF to listOf(Country.RW),
        Code.SAR to listOf(Country.SA),
        Code.SBD to listOf(Country.SB),
        Code.SCR to listOf(Country.SC),
        Code.SDG to listOf(Country.SD),
        Code.SEK to listOf(Country.SE),
        Code.SGD to listOf(Country.SG),
        Code.SHP to listOf(Country.SH),
        Code.SLE to listOf(Country.SL),
        Code.SLL to listOf(Country.SL),
        Code.SOS to listOf(Country.SO),
        Code.SRD to listOf(Country.SR),
        Code.SSP to listOf(Country.SS),
        Code.STN to listOf(Country.ST),
        Code.SYP to listOf(Country.SY),
        Code.SZL to listOf(Country.SZ),
        Code.THB to listOf(Country.TH),
        Code.TJS to listOf(Country.TJ),
        Code.TMT to listOf(Country.TM),
        Code.TND to listOf(Country.TN),
        Code.TOP to listOf(Country.TO),
        Code.TRY to listOf(Country.TR),
        Code.TTD to listOf(Country.TT),
        Code.TWD to listOf(Country.TW),
        Code.TZS to listOf(Country.TZ),
        Code.UAH to listOf(Country.UA),
        Code.UGX to listOf(Country.UG),
        Code.USD to listOf(
            Country.US,
            Country.AS,
            Country.IO,
            Country.VG,
            Country.BQ,
            Country.EC,
            Country.SV,
            Country.GU,
            Country.MH,
            Country.FM,
            Country.MP,
            Country.PW,
            Country.PA,
            Country.PR,
            Country.TL,
            Country.TC,
            Country.VI,
            Country.UM
        ),
        Code.UYU to listOf(Country.UY),
        Code.UZS to listOf(Country.UZ),
        Code.VED to listOf(Country.VE),
        Code.VES to listOf(Country.VE),
        Code.VND to listOf(Country.VN),
        Code.VUV to listOf(Country.VU),
        Code.WST to listOf(Country.WS),
        Code.XAF to listOf(Country.CM, Country.CF, Country.CG, Country.TD, Country.GQ, Country.GA),
        Code.XCD to listOf(Country.AI, Country.AG, Country.DM, Country.GD, Country.MS, Country.KN, Country.LC, Country.VC),
        Code.XOF to listOf(Country.BJ, Country.BF, Country.CI, Country.GW, Country.ML, Country.NE, Country.SN, Country.TG),
        Code.XPF to listOf(Country.PF, Country.NC, Country.WF),
        Code.YER to listOf(Country.YE),
        Code.ZAR to listOf(Country.SZ, Country.LS, Country.NA, Country.ZA),
        Code.ZMW to listOf(Country.ZM),

        // Special codes not tied to any country
        Code.XAG to emptyList(), // Silver
        Code.XAU to emptyList(), // Gold
        Code.XPD to emptyList(), // Palladium
        Code.XPT to emptyList(), // Platinum
        Code.XAGG to emptyList(), // Silver (Gram)
        Code.XAUG to emptyList(), // Gold (Gram)
        Code.XPDG to emptyList(), // Palladium (Gram)
        Code.XPTG to emptyList(), // Platinum (Gram)
        Code.XCP to emptyList(), // Copper
        Code.XBZ to emptyList(),
        Code.XCL to emptyList(),

        // Cryptocurrencies
        Code.ADA to emptyList(), // Cardano
        Code.BCH to emptyList(), // Bitcoin Cash
        Code.BNB to emptyList(), // Binance Coin
        Code.BTC to emptyList(), // Bitcoin
        Code.DASH to emptyList(), // Dash
        Code.DOGE to emptyList(), // Dogecoin
        Code.DOT to emptyList(), // Polkadot
        Code.ETC to emptyList(), // Ethereum Classic
        Code.ETH to emptyList(), // Ethereum
        Code.LINK to emptyList(), // Chainlink
        Code.LTC to emptyList(), // Litecoin
        Code.SOL to emptyList(), // Solana
        Code.TRX to emptyList(), // Tron
        Code.VET to emptyList(), // VeChain
        Code.XEM to emptyList(), // NEM
        Code.XLM to emptyList(), // Stellar
        Code.XMR to emptyList(), // Monero
        Code.XRP to emptyList(), // Ripple
        Code.ZEC to emptyList(), // Zcash

        // Funds codes and special drawing rights
        Code.CLF to listOf(Country.CL), // Unidad de Fomento
        Code.MXV to listOf(Country.MX), // Mexican Unidad de Inversion (UDI)
        Code.XDR to emptyList(), // Special drawing rights, not the currency of any particular country

        // Historic currencies
        Code.ATS to listOf(Country.AT), // Austrian schilling
        Code.BEF to listOf(Country.BE, Country.LU), // Belgian franc
        Code.CUC to listOf(Country.CU), // Cuban convertible peso
        Code.CYP to listOf(Country.CY), // Cypriot pound
        Code.DEM to listOf(Country.DE), // German mark
        Code.ECS to listOf(Country.EC), // Ecuadorian sucre
        Code.EEK to listOf(Country.EE), // Estonian kroon
        Code.ESP to listOf(Country.ES, Country.AD), // Spanish peseta
        Code.FIM to listOf(Country.FI), // Finnish markka
        Code.FRF to listOf(Country.FR, Country.MC, Country.AD), // French franc
        Code.GRD to listOf(Country.GR), // Greek drachma

        Code.IEP to listOf(Country.IE), // Irish pound
        Code.ITL to listOf(Country.IT, Country.SM, Country.VA), // Italian lira
        Code.LTL to listOf(Country.LT), // Lithuanian litas
        Code.LUF to listOf(Country.BE, Country.LU), // Luxembourg franc
        Code.LVL to listOf(Country.LV), // Latvian lats
        Code.MCF to listOf(Country.MC), // Monegasque franc
        Code.MTL to listOf(Country.MT), // Maltese lira
        Code.NLG to listOf(Country.NL), // Dutch guilder
        Code.PTE to listOf(Country.PT), // Portuguese escudo
        Code.SIT to listOf(Country.SI), // Slovenian tolar
        Code.SKK to listOf(Country.SK), // Slovak koruna
        Code.SML to listOf(Country.IT, Country.SM, Country.VA), // San Marino lira
        Code.SVC to listOf(Country.SV), // Salvadoran colon
        Code.VAL to listOf(Country.IT, Country.SM, Country.VA), // Vatican lira
    )

    /**
     * Returns the list stored for code by a direct map lookup. For example, CHF gives [CH, LI],
     * GBP gives four countries with GB first, and XAU gives an empty list. A Code value with no
     * pair in usage makes the null assertion throw NullPointerException instead of returning an
     * empty list. So every Code value that may reach this method needs its own entry above,
     * written as emptyList() when no country applies.
     */
    fun findUsage(code: Code): List<Country> = usage[code]!!
}
