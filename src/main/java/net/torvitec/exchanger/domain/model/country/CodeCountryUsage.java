/*
 * Holds a fixed, in-memory table from each listed currency Code to an ordered list of Country
 * values that use it. The table is built once in the static initializer and read through the
 * single INSTANCE. Every lookup goes straight to the shared map: the first country of a list is
 * treated as the issuer, the remaining ones as substitutes, and the whole list can also be fetched
 * as stored. Position in a list therefore carries meaning, so reordering a list changes what the
 * issuer and substitute lookups return. A code mapped to an empty list and a code absent from the
 * table are handled differently by each lookup.
 */
package net.torvitec.exchanger.domain.model.country;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import net.torvitec.exchanger.domain.model.code.Code;


/**
 * Maps currency codes to the countries that use them.
 */
public final class CodeCountryUsage {

	/**
	 * Sole instance; the private constructor keeps any other from being made. It is created before
	 * the static block fills usage. That is harmless because the constructor reads no state, and
	 * every lookup runs only after class initialization has finished.
	 */
	public static final CodeCountryUsage INSTANCE = new CodeCountryUsage();

	/**
	 * Code-to-countries table, assigned once at the end of the static block and not changed
	 * afterwards by this class. The first element of each list is read as the issuer, and an empty
	 * list means the code has no using country. A Code missing from the map entirely behaves
	 * differently from one mapped to an empty list, so adding a Code constant without an entry
	 * here changes what the lookups return for it.
	 */
	private static final Map<Code, List<Country>> usage;
	static {
		// Each entry pairs one Code with the countries using it. A single-country list gives that
		// country as issuer and no substitutes: Code.AED yields Country.AE from the issuer lookup
		// and an empty substitute list.
		Pair<Code, List<Country>> aed = new Pair<>(Code.AED, CollectionsKt.listOf(Country.AE));
		Pair<Code, List<Country>> afn = new Pair<>(Code.AFN, CollectionsKt.listOf(Country.AF));
		Pair<Code, List<Country>> all = new Pair<>(Code.ALL, CollectionsKt.listOf(Country.AL));
		Pair<Code, List<Country>> amd = new Pair<>(Code.AMD, CollectionsKt.listOf(Country.AM));
		// Country.CW and Country.SX appear in the same order under Code.XCG below. Both codes
		// therefore report Country.CW as issuer and Country.SX as the sole substitute.
		Pair<Code, List<Country>> ang = new Pair<>(Code.ANG, CollectionsKt.listOf(Country.CW, Country.SX));
		Pair<Code, List<Country>> aoa = new Pair<>(Code.AOA, CollectionsKt.listOf(Country.AO));
		Pair<Code, List<Country>> ars = new Pair<>(Code.ARS, CollectionsKt.listOf(Country.AR));
		// Multi-country lists put the issuer first. Here findIssuerCountryCode returns Country.AU,
		// and findSubstituteCountryCodes returns the remaining seven, Country.CX through
		// Country.TV, in the order written.
		Pair<Code, List<Country>> aud = new Pair<>(Code.AUD, CollectionsKt.listOf(Country.AU, Country.CX, Country.CC, Country.HM, Country.KI, Country.NR, Country.NF, Country.TV));
		Pair<Code, List<Country>> awg = new Pair<>(Code.AWG, CollectionsKt.listOf(Country.AW));
		Pair<Code, List<Country>> azn = new Pair<>(Code.AZN, CollectionsKt.listOf(Country.AZ));
		Pair<Code, List<Country>> bam = new Pair<>(Code.BAM, CollectionsKt.listOf(Country.BA));
		Pair<Code, List<Country>> bbd = new Pair<>(Code.BBD, CollectionsKt.listOf(Country.BB));
		Pair<Code, List<Country>> bdt = new Pair<>(Code.BDT, CollectionsKt.listOf(Country.BD));
		Pair<Code, List<Country>> bgn = new Pair<>(Code.BGN, CollectionsKt.listOf(Country.BG));
		Pair<Code, List<Country>> bhd = new Pair<>(Code.BHD, CollectionsKt.listOf(Country.BH));
		Pair<Code, List<Country>> bif = new Pair<>(Code.BIF, CollectionsKt.listOf(Country.BI));
		Pair<Code, List<Country>> bmd = new Pair<>(Code.BMD, CollectionsKt.listOf(Country.BM));
		Pair<Code, List<Country>> bnd = new Pair<>(Code.BND, CollectionsKt.listOf(Country.BN));
		Pair<Code, List<Country>> bob = new Pair<>(Code.BOB, CollectionsKt.listOf(Country.BO));
		Pair<Code, List<Country>> brl = new Pair<>(Code.BRL, CollectionsKt.listOf(Country.BR));
		Pair<Code, List<Country>> bsd = new Pair<>(Code.BSD, CollectionsKt.listOf(Country.BS));
		Pair<Code, List<Country>> btn = new Pair<>(Code.BTN, CollectionsKt.listOf(Country.BT));
		Pair<Code, List<Country>> bwp = new Pair<>(Code.BWP, CollectionsKt.listOf(Country.BW));
		Pair<Code, List<Country>> byn = new Pair<>(Code.BYN, CollectionsKt.listOf(Country.BY));
		Pair<Code, List<Country>> bzd = new Pair<>(Code.BZD, CollectionsKt.listOf(Country.BZ));
		Pair<Code, List<Country>> cad = new Pair<>(Code.CAD, CollectionsKt.listOf(Country.CA));
		Pair<Code, List<Country>> cdf = new Pair<>(Code.CDF, CollectionsKt.listOf(Country.CD));
		// Country.CH is the issuer for Code.CHF and Country.LI its one substitute.
		Pair<Code, List<Country>> chf = new Pair<>(Code.CHF, CollectionsKt.listOf(Country.CH, Country.LI));
		Pair<Code, List<Country>> clp = new Pair<>(Code.CLP, CollectionsKt.listOf(Country.CL));
		Pair<Code, List<Country>> cny = new Pair<>(Code.CNY, CollectionsKt.listOf(Country.CN));
		Pair<Code, List<Country>> cop = new Pair<>(Code.COP, CollectionsKt.listOf(Country.CO));
		Pair<Code, List<Country>> crc = new Pair<>(Code.CRC, CollectionsKt.listOf(Country.CR));
		Pair<Code, List<Country>> cup = new Pair<>(Code.CUP, CollectionsKt.listOf(Country.CU));
		Pair<Code, List<Country>> cve = new Pair<>(Code.CVE, CollectionsKt.listOf(Country.CV));
		Pair<Code, List<Country>> czk = new Pair<>(Code.CZK, CollectionsKt.listOf(Country.CZ));
		Pair<Code, List<Country>> djf = new Pair<>(Code.DJF, CollectionsKt.listOf(Country.DJ));
		Pair<Code, List<Country>> dkk = new Pair<>(Code.DKK, CollectionsKt.listOf(Country.DK, Country.FO, Country.GL));
		Pair<Code, List<Country>> dop = new Pair<>(Code.DOP, CollectionsKt.listOf(Country.DO));
		Pair<Code, List<Country>> dzd = new Pair<>(Code.DZD, CollectionsKt.listOf(Country.DZ));
		Pair<Code, List<Country>> egp = new Pair<>(Code.EGP, CollectionsKt.listOf(Country.EG));
		Pair<Code, List<Country>> ern = new Pair<>(Code.ERN, CollectionsKt.listOf(Country.ER));
		Pair<Code, List<Country>> etb = new Pair<>(Code.ETB, CollectionsKt.listOf(Country.ET));
		// Country.AX, as first element, becomes the issuer for Code.EUR, and the other entries
		// become its substitutes. Several of these countries also appear under other codes, such
		// as Country.HR under Code.HRK and Country.AD under Code.ESP and Code.FRF. This works
		// because the table maps only from code to countries and keeps no reverse index.
		Pair<Code, List<Country>> eur = new Pair<>(Code.EUR, CollectionsKt.listOf(Country.AX, Country.AD, Country.AT, Country.BE, Country.CY, Country.EE, Country.FI, Country.FR, Country.TF, Country.DE, Country.GR, Country.GP, Country.HR, Country.IE, Country.IT, Country.LV, Country.LT, Country.LU, Country.MT, Country.GF, Country.MQ, Country.YT, Country.MC, Country.ME, Country.NL, Country.PT, Country.RE, Country.BL, Country.MF, Country.PM, Country.SM, Country.SK, Country.SI, Country.ES, Country.VA));
		Pair<Code, List<Country>> fjd = new Pair<>(Code.FJD, CollectionsKt.listOf(Country.FJ));
		Pair<Code, List<Country>> fkp = new Pair<>(Code.FKP, CollectionsKt.listOf(Country.FK));
		Pair<Code, List<Country>> gbp = new Pair<>(Code.GBP, CollectionsKt.listOf(Country.GB, Country.IM, Country.JE, Country.GG));
		Pair<Code, List<Country>> gel = new Pair<>(Code.GEL, CollectionsKt.listOf(Country.GE));
		Pair<Code, List<Country>> ghs = new Pair<>(Code.GHS, CollectionsKt.listOf(Country.GH));
		Pair<Code, List<Country>> gip = new Pair<>(Code.GIP, CollectionsKt.listOf(Country.GI));
		Pair<Code, List<Country>> gmd = new Pair<>(Code.GMD, CollectionsKt.listOf(Country.GM));
		Pair<Code, List<Country>> gnf = new Pair<>(Code.GNF, CollectionsKt.listOf(Country.GN));
		Pair<Code, List<Country>> gtq = new Pair<>(Code.GTQ, CollectionsKt.listOf(Country.GT));
		Pair<Code, List<Country>> gyd = new Pair<>(Code.GYD, CollectionsKt.listOf(Country.GY));
		Pair<Code, List<Country>> hkd = new Pair<>(Code.HKD, CollectionsKt.listOf(Country.HK));
		Pair<Code, List<Country>> hnl = new Pair<>(Code.HNL, CollectionsKt.listOf(Country.HN));
		Pair<Code, List<Country>> hrk = new Pair<>(Code.HRK, CollectionsKt.listOf(Country.HR));
		Pair<Code, List<Country>> htg = new Pair<>(Code.HTG, CollectionsKt.listOf(Country.HT));
		Pair<Code, List<Country>> huf = new Pair<>(Code.HUF, CollectionsKt.listOf(Country.HU));
		Pair<Code, List<Country>> idr = new Pair<>(Code.IDR, CollectionsKt.listOf(Country.ID));
		Pair<Code, List<Country>> ils = new Pair<>(Code.ILS, CollectionsKt.listOf(Country.IL));
		// Country.BT is listed second, so it is a substitute for Code.INR while being the issuer
		// for Code.BTN. The same country can take either role, depending on which code is looked
		// up.
		Pair<Code, List<Country>> inr = new Pair<>(Code.INR, CollectionsKt.listOf(Country.IN, Country.BT));
		Pair<Code, List<Country>> iqd = new Pair<>(Code.IQD, CollectionsKt.listOf(Country.IQ));
		Pair<Code, List<Country>> irr = new Pair<>(Code.IRR, CollectionsKt.listOf(Country.IR));
		Pair<Code, List<Country>> isk = new Pair<>(Code.ISK, CollectionsKt.listOf(Country.IS));
		Pair<Code, List<Country>> jmd = new Pair<>(Code.JMD, CollectionsKt.listOf(Country.JM));
		Pair<Code, List<Country>> jod = new Pair<>(Code.JOD, CollectionsKt.listOf(Country.JO));
		Pair<Code, List<Country>> jpy = new Pair<>(Code.JPY, CollectionsKt.listOf(Country.JP));
		Pair<Code, List<Country>> kes = new Pair<>(Code.KES, CollectionsKt.listOf(Country.KE));
		Pair<Code, List<Country>> kgs = new Pair<>(Code.KGS, CollectionsKt.listOf(Country.KG));
		Pair<Code, List<Country>> khr = new Pair<>(Code.KHR, CollectionsKt.listOf(Country.KH));
		Pair<Code, List<Country>> kmf = new Pair<>(Code.KMF, CollectionsKt.listOf(Country.KM));
		Pair<Code, List<Country>> kpw = new Pair<>(Code.KPW, CollectionsKt.listOf(Country.KP));
		Pair<Code, List<Country>> krw = new Pair<>(Code.KRW, CollectionsKt.listOf(Country.KR));
		Pair<Code, List<Country>> kwd = new Pair<>(Code.KWD, CollectionsKt.listOf(Country.KW));
		Pair<Code, List<Country>> kyd = new Pair<>(Code.KYD, CollectionsKt.listOf(Country.KY));
		Pair<Code, List<Country>> kzt = new Pair<>(Code.KZT, CollectionsKt.listOf(Country.KZ));
		Pair<Code, List<Country>> lak = new Pair<>(Code.LAK, CollectionsKt.listOf(Country.LA));
		Pair<Code, List<Country>> lbp = new Pair<>(Code.LBP, CollectionsKt.listOf(Country.LB));
		Pair<Code, List<Country>> lkr = new Pair<>(Code.LKR, CollectionsKt.listOf(Country.LK));
		Pair<Code, List<Country>> lrd = new Pair<>(Code.LRD, CollectionsKt.listOf(Country.LR));
		Pair<Code, List<Country>> lsl = new Pair<>(Code.LSL, CollectionsKt.listOf(Country.LS));
		Pair<Code, List<Country>> lyd = new Pair<>(Code.LYD, CollectionsKt.listOf(Country.LY));
		Pair<Code, List<Country>> mad = new Pair<>(Code.MAD, CollectionsKt.listOf(Country.MA, Country.EH));
		Pair<Code, List<Country>> mdl = new Pair<>(Code.MDL, CollectionsKt.listOf(Country.MD));
		Pair<Code, List<Country>> mga = new Pair<>(Code.MGA, CollectionsKt.listOf(Country.MG));
		Pair<Code, List<Country>> mkd = new Pair<>(Code.MKD, CollectionsKt.listOf(Country.MK));
		Pair<Code, List<Country>> mmk = new Pair<>(Code.MMK, CollectionsKt.listOf(Country.MM));
		Pair<Code, List<Country>> mnt = new Pair<>(Code.MNT, CollectionsKt.listOf(Country.MN));
		Pair<Code, List<Country>> mop = new Pair<>(Code.MOP, CollectionsKt.listOf(Country.MO));
		Pair<Code, List<Country>> mru = new Pair<>(Code.MRU, CollectionsKt.listOf(Country.MR));
		Pair<Code, List<Country>> mur = new Pair<>(Code.MUR, CollectionsKt.listOf(Country.MU));
		Pair<Code, List<Country>> mvr = new Pair<>(Code.MVR, CollectionsKt.listOf(Country.MV));
		Pair<Code, List<Country>> mwk = new Pair<>(Code.MWK, CollectionsKt.listOf(Country.MW));
		Pair<Code, List<Country>> mxn = new Pair<>(Code.MXN, CollectionsKt.listOf(Country.MX));
		Pair<Code, List<Country>> myr = new Pair<>(Code.MYR, CollectionsKt.listOf(Country.MY));
		Pair<Code, List<Country>> mzn = new Pair<>(Code.MZN, CollectionsKt.listOf(Country.MZ));
		Pair<Code, List<Country>> nad = new Pair<>(Code.NAD, CollectionsKt.listOf(Country.NA));
		Pair<Code, List<Country>> ngn = new Pair<>(Code.NGN, CollectionsKt.listOf(Country.NG));
		Pair<Code, List<Country>> nio = new Pair<>(Code.NIO, CollectionsKt.listOf(Country.NI));
		Pair<Code, List<Country>> nok = new Pair<>(Code.NOK, CollectionsKt.listOf(Country.NO, Country.SJ, Country.BV));
		Pair<Code, List<Country>> npr = new Pair<>(Code.NPR, CollectionsKt.listOf(Country.NP));
		Pair<Code, List<Country>> nzd = new Pair<>(Code.NZD, CollectionsKt.listOf(Country.NZ, Country.CK, Country.NU, Country.PN, Country.TK));
		Pair<Code, List<Country>> omr = new Pair<>(Code.OMR, CollectionsKt.listOf(Country.OM));
		Pair<Code, List<Country>> pab = new Pair<>(Code.PAB, CollectionsKt.listOf(Country.PA));
		Pair<Code, List<Country>> pen = new Pair<>(Code.PEN, CollectionsKt.listOf(Country.PE));
		Pair<Code, List<Country>> pgk = new Pair<>(Code.PGK, CollectionsKt.listOf(Country.PG));
		Pair<Code, List<Country>> php = new Pair<>(Code.PHP, CollectionsKt.listOf(Country.PH));
		Pair<Code, List<Country>> pkr = new Pair<>(Code.PKR, CollectionsKt.listOf(Country.PK));
		Pair<Code, List<Country>> pln = new Pair<>(Code.PLN, CollectionsKt.listOf(Country.PL));
		Pair<Code, List<Country>> pyg = new Pair<>(Code.PYG, CollectionsKt.listOf(Country.PY));
		Pair<Code, List<Country>> qar = new Pair<>(Code.QAR, CollectionsKt.listOf(Country.QA));
		Pair<Code, List<Country>> ron = new Pair<>(Code.RON, CollectionsKt.listOf(Country.RO));
		Pair<Code, List<Country>> rsd = new Pair<>(Code.RSD, CollectionsKt.listOf(Country.RS));
		Pair<Code, List<Country>> rub = new Pair<>(Code.RUB, CollectionsKt.listOf(Country.RU));
		Pair<Code, List<Country>> rwf = new Pair<>(Code.RWF, CollectionsKt.listOf(Country.RW));
		Pair<Code, List<Country>> sar = new Pair<>(Code.SAR, CollectionsKt.listOf(Country.SA));
		Pair<Code, List<Country>> sbd = new Pair<>(Code.SBD, CollectionsKt.listOf(Country.SB));
		Pair<Code, List<Country>> scr = new Pair<>(Code.SCR, CollectionsKt.listOf(Country.SC));
		Pair<Code, List<Country>> sdg = new Pair<>(Code.SDG, CollectionsKt.listOf(Country.SD));
		Pair<Code, List<Country>> sek = new Pair<>(Code.SEK, CollectionsKt.listOf(Country.SE));
		Pair<Code, List<Country>> sgd = new Pair<>(Code.SGD, CollectionsKt.listOf(Country.SG));
		Pair<Code, List<Country>> shp = new Pair<>(Code.SHP, CollectionsKt.listOf(Country.SH));
		// Code.SLE and Code.SLL both map to Country.SL, so the issuer lookup gives the same answer
		// for either code. The same holds for Code.VED and Code.VES with Country.VE.
		Pair<Code, List<Country>> sle = new Pair<>(Code.SLE, CollectionsKt.listOf(Country.SL));
		Pair<Code, List<Country>> sll = new Pair<>(Code.SLL, CollectionsKt.listOf(Country.SL));
		Pair<Code, List<Country>> sos = new Pair<>(Code.SOS, CollectionsKt.listOf(Country.SO));
		Pair<Code, List<Country>> srd = new Pair<>(Code.SRD, CollectionsKt.listOf(Country.SR));
		Pair<Code, List<Country>> ssp = new Pair<>(Code.SSP, CollectionsKt.listOf(Country.SS));
		Pair<Code, List<Country>> stn = new Pair<>(Code.STN, CollectionsKt.listOf(Country.ST));
		Pair<Code, List<Country>> syp = new Pair<>(Code.SYP, CollectionsKt.listOf(Country.SY));
		Pair<Code, List<Country>> szl = new Pair<>(Code.SZL, CollectionsKt.listOf(Country.SZ));
		Pair<Code, List<Country>> thb = new Pair<>(Code.THB, CollectionsKt.listOf(Country.TH));
		Pair<Code, List<Country>> tjs = new Pair<>(Code.TJS, CollectionsKt.listOf(Country.TJ));
		Pair<Code, List<Country>> tmt = new Pair<>(Code.TMT, CollectionsKt.listOf(Country.TM));
		Pair<Code, List<Country>> tnd = new Pair<>(Code.TND, CollectionsKt.listOf(Country.TN));
		Pair<Code, List<Country>> top = new Pair<>(Code.TOP, CollectionsKt.listOf(Country.TO));
		Pair<Code, List<Country>> tryEntry = new Pair<>(Code.TRY, CollectionsKt.listOf(Country.TR));
		Pair<Code, List<Country>> ttd = new Pair<>(Code.TTD, CollectionsKt.listOf(Country.TT));
		Pair<Code, List<Country>> twd = new Pair<>(Code.TWD, CollectionsKt.listOf(Country.TW));
		Pair<Code, List<Country>> tzs = new Pair<>(Code.TZS, CollectionsKt.listOf(Country.TZ));
		Pair<Code, List<Country>> uah = new Pair<>(Code.UAH, CollectionsKt.listOf(Country.UA));
		Pair<Code, List<Country>> ugx = new Pair<>(Code.UGX, CollectionsKt.listOf(Country.UG));
		// Country.PA is a substitute here but the sole country, and so the issuer, for Code.PAB:
		// one more case of a country listed under several codes.
		Pair<Code, List<Country>> usd = new Pair<>(Code.USD, CollectionsKt.listOf(Country.US, Country.AS, Country.IO, Country.VG, Country.BQ, Country.EC, Country.SV, Country.GU, Country.MH, Country.FM, Country.MP, Country.PW, Country.PA, Country.PR, Country.TL, Country.TC, Country.VI, Country.UM));
		Pair<Code, List<Country>> uyu = new Pair<>(Code.UYU, CollectionsKt.listOf(Country.UY));
		Pair<Code, List<Country>> uzs = new Pair<>(Code.UZS, CollectionsKt.listOf(Country.UZ));
		Pair<Code, List<Country>> ved = new Pair<>(Code.VED, CollectionsKt.listOf(Country.VE));
		Pair<Code, List<Country>> ves = new Pair<>(Code.VES, CollectionsKt.listOf(Country.VE));
		Pair<Code, List<Country>> vnd = new Pair<>(Code.VND, CollectionsKt.listOf(Country.VN));
		Pair<Code, List<Country>> vuv = new Pair<>(Code.VUV, CollectionsKt.listOf(Country.VU));
		Pair<Code, List<Country>> wst = new Pair<>(Code.WST, CollectionsKt.listOf(Country.WS));
		// Country.CM, listed first, is the issuer for Code.XAF. The same first-is-issuer rule
		// decides Code.XCD, Code.XOF and Code.XPF below.
		Pair<Code, List<Country>> xaf = new Pair<>(Code.XAF, CollectionsKt.listOf(Country.CM, Country.CF, Country.CG, Country.TD, Country.GQ, Country.GA));
		Pair<Code, List<Country>> xcd = new Pair<>(Code.XCD, CollectionsKt.listOf(Country.AI, Country.AG, Country.DM, Country.GD, Country.MS, Country.KN, Country.LC, Country.VC));
		Pair<Code, List<Country>> xcg = new Pair<>(Code.XCG, CollectionsKt.listOf(Country.CW, Country.SX));
		Pair<Code, List<Country>> xof = new Pair<>(Code.XOF, CollectionsKt.listOf(Country.BJ, Country.BF, Country.CI, Country.GW, Country.ML, Country.NE, Country.SN, Country.TG));
		Pair<Code, List<Country>> xpf = new Pair<>(Code.XPF, CollectionsKt.listOf(Country.PF, Country.NC, Country.WF));
		Pair<Code, List<Country>> yer = new Pair<>(Code.YER, CollectionsKt.listOf(Country.YE));
		// Country.SZ, Country.LS and Country.NA are substitutes here, while each is the only
		// country, and so the issuer, for its own code: Code.SZL, Code.LSL and Code.NAD.
		Pair<Code, List<Country>> zar = new Pair<>(Code.ZAR, CollectionsKt.listOf(Country.ZA, Country.SZ, Country.LS, Country.NA));
		Pair<Code, List<Country>> zmw = new Pair<>(Code.ZMW, CollectionsKt.listOf(Country.ZM));
		// metals, crypto and other non-national codes have no using country
		List<Country> noCountries = EmptyList.INSTANCE;
		// These entries share the one empty list. For them the issuer lookup returns null and the
		// substitute lookup returns an empty list. findUsage returns the empty list rather than
		// throwing, because the key is present.
		Pair<Code, List<Country>> xag = new Pair<>(Code.XAG, noCountries);
		Pair<Code, List<Country>> xau = new Pair<>(Code.XAU, noCountries);
		Pair<Code, List<Country>> xpd = new Pair<>(Code.XPD, noCountries);
		Pair<Code, List<Country>> xpt = new Pair<>(Code.XPT, noCountries);
		Pair<Code, List<Country>> xagg = new Pair<>(Code.XAGG, noCountries);
		Pair<Code, List<Country>> xaug = new Pair<>(Code.XAUG, noCountries);
		Pair<Code, List<Country>> xpdg = new Pair<>(Code.XPDG, noCountries);
		Pair<Code, List<Country>> xptg = new Pair<>(Code.XPTG, noCountries);
		Pair<Code, List<Country>> xcp = new Pair<>(Code.XCP, noCountries);
		Pair<Code, List<Country>> xbz = new Pair<>(Code.XBZ, noCountries);
		Pair<Code, List<Country>> xcl = new Pair<>(Code.XCL, noCountries);
		Pair<Code, List<Country>> ada = new Pair<>(Code.ADA, noCountries);
		Pair<Code, List<Country>> bch = new Pair<>(Code.BCH, noCountries);
		Pair<Code, List<Country>> bnb = new Pair<>(Code.BNB, noCountries);
		Pair<Code, List<Country>> btc = new Pair<>(Code.BTC, noCountries);
		Pair<Code, List<Country>> dash = new Pair<>(Code.DASH, noCountries);
		Pair<Code, List<Country>> doge = new Pair<>(Code.DOGE, noCountries);
		Pair<Code, List<Country>> dot = new Pair<>(Code.DOT, noCountries);
		Pair<Code, List<Country>> etc = new Pair<>(Code.ETC, noCountries);
		Pair<Code, List<Country>> eth = new Pair<>(Code.ETH, noCountries);
		Pair<Code, List<Country>> link = new Pair<>(Code.LINK, noCountries);
		Pair<Code, List<Country>> ltc = new Pair<>(Code.LTC, noCountries);
		Pair<Code, List<Country>> sol = new Pair<>(Code.SOL, noCountries);
		Pair<Code, List<Country>> trx = new Pair<>(Code.TRX, noCountries);
		Pair<Code, List<Country>> vet = new Pair<>(Code.VET, noCountries);
		Pair<Code, List<Country>> xem = new Pair<>(Code.XEM, noCountries);
		Pair<Code, List<Country>> xlm = new Pair<>(Code.XLM, noCountries);
		Pair<Code, List<Country>> xmr = new Pair<>(Code.XMR, noCountries);
		Pair<Code, List<Country>> xrp = new Pair<>(Code.XRP, noCountries);
		Pair<Code, List<Country>> zec = new Pair<>(Code.ZEC, noCountries);
		// Unlike the empty entries around them, Code.CLF and Code.MXV carry a country. Their
		// issuers are Country.CL and Country.MX, the same as for Code.CLP and Code.MXN.
		Pair<Code, List<Country>> clf = new Pair<>(Code.CLF, CollectionsKt.listOf(Country.CL));
		Pair<Code, List<Country>> mxv = new Pair<>(Code.MXV, CollectionsKt.listOf(Country.MX));
		// Code.XDR goes back to the shared empty list, so it has no issuer.
		Pair<Code, List<Country>> xdr = new Pair<>(Code.XDR, noCountries);
		// From here on each code gets its own list again. A country may already appear under
		// Code.EUR above: Country.AT is an element of the Code.EUR list, while here it is the
		// issuer of Code.ATS.
		Pair<Code, List<Country>> ATS = new Pair<>(Code.ATS, CollectionsKt.listOf(Country.AT));
		// Code.BEF and Code.LUF hold the same two countries in the same order, so both report
		// Country.BE as issuer and Country.LU as substitute. Swapping the order in either list
		// would change only that code's answers.
		Pair<Code, List<Country>> bef = new Pair<>(Code.BEF, CollectionsKt.listOf(Country.BE, Country.LU));
		// Country.CU is the issuer of both Code.CUP and Code.CUC, so the issuer lookup returns the
		// same country for either.
		Pair<Code, List<Country>> cuc = new Pair<>(Code.CUC, CollectionsKt.listOf(Country.CU));
		Pair<Code, List<Country>> cyp = new Pair<>(Code.CYP, CollectionsKt.listOf(Country.CY));
		Pair<Code, List<Country>> dem = new Pair<>(Code.DEM, CollectionsKt.listOf(Country.DE));
		Pair<Code, List<Country>> ecs = new Pair<>(Code.ECS, CollectionsKt.listOf(Country.EC));
		Pair<Code, List<Country>> eek = new Pair<>(Code.EEK, CollectionsKt.listOf(Country.EE));
		// Country.AD is a substitute under Code.ESP and Code.FRF and an element of the Code.EUR
		// list, but it is the issuer of none of these three codes.
		Pair<Code, List<Country>> esp = new Pair<>(Code.ESP, CollectionsKt.listOf(Country.ES, Country.AD));
		Pair<Code, List<Country>> fim = new Pair<>(Code.FIM, CollectionsKt.listOf(Country.FI));
		Pair<Code, List<Country>> frf = new Pair<>(Code.FRF, CollectionsKt.listOf(Country.FR, Country.MC, Country.AD));
		Pair<Code, List<Country>> grd = new Pair<>(Code.GRD, CollectionsKt.listOf(Country.GR));
		Pair<Code, List<Country>> iep = new Pair<>(Code.IEP, CollectionsKt.listOf(Country.IE));
		// Code.ITL, Code.SML and Code.VAL have identical lists. All three report Country.IT as
		// issuer and Country.SM, Country.VA as substitutes.
		Pair<Code, List<Country>> itl = new Pair<>(Code.ITL, CollectionsKt.listOf(Country.IT, Country.SM, Country.VA));
		Pair<Code, List<Country>> ltl = new Pair<>(Code.LTL, CollectionsKt.listOf(Country.LT));
		Pair<Code, List<Country>> luf = new Pair<>(Code.LUF, CollectionsKt.listOf(Country.BE, Country.LU));
		Pair<Code, List<Country>> lvl = new Pair<>(Code.LVL, CollectionsKt.listOf(Country.LV));
		Pair<Code, List<Country>> mcf = new Pair<>(Code.MCF, CollectionsKt.listOf(Country.MC));
		Pair<Code, List<Country>> mtl = new Pair<>(Code.MTL, CollectionsKt.listOf(Country.MT));
		Pair<Code, List<Country>> nlg = new Pair<>(Code.NLG, CollectionsKt.listOf(Country.NL));
		Pair<Code, List<Country>> pte = new Pair<>(Code.PTE, CollectionsKt.listOf(Country.PT));
		Pair<Code, List<Country>> sit = new Pair<>(Code.SIT, CollectionsKt.listOf(Country.SI));
		Pair<Code, List<Country>> skk = new Pair<>(Code.SKK, CollectionsKt.listOf(Country.SK));
		Pair<Code, List<Country>> sml = new Pair<>(Code.SML, CollectionsKt.listOf(Country.IT, Country.SM, Country.VA));
		Pair<Code, List<Country>> svc = new Pair<>(Code.SVC, CollectionsKt.listOf(Country.SV));
		Pair<Code, List<Country>> val = new Pair<>(Code.VAL, CollectionsKt.listOf(Country.IT, Country.SM, Country.VA));
		// Every pair built above has to be passed here. A pair left out is absent from the table,
		// and then findUsage throws for its code while the other two lookups fall back to null or
		// an empty list. If the same Code were passed twice, Kotlin's mapOf would keep the later
		// pair's list. The resulting map keeps insertion order, though no lookup here depends on
		// it.
		usage = (MapsKt.mapOf(aed, afn, all, amd, ang, aoa, ars, aud, awg, azn, bam, bbd, bdt, bgn, bhd, bif, bmd, bnd, bob, brl, bsd, btn, bwp, byn, bzd, cad, cdf, chf, clp, cny, cop, crc, cup, cve, czk, djf, dkk, dop, dzd, egp, ern, etb, eur, fjd, fkp, gbp, gel, ghs, gip, gmd, gnf, gtq, gyd, hkd, hnl, hrk, htg, huf, idr, ils, inr, iqd, irr, isk, jmd, jod, jpy, kes, kgs, khr, kmf, kpw, krw, kwd, kyd, kzt, lak, lbp, lkr, lrd, lsl, lyd, mad, mdl, mga, mkd, mmk, mnt, mop, mru, mur, mvr, mwk, mxn, myr, mzn, nad, ngn, nio, nok, npr, nzd, omr, pab, pen, pgk, php, pkr, pln, pyg, qar, ron, rsd, rub, rwf, sar, sbd, scr, sdg, sek, sgd, shp, sle, sll, sos, srd, ssp, stn, syp, szl, thb, tjs, tmt, tnd, top, tryEntry, ttd, twd, tzs, uah, ugx, usd, uyu, uzs, ved, ves, vnd, vuv, wst, xaf, xcd, xcg, xof, xpf, yer, zar, zmw, xag, xau, xpd, xpt, xagg, xaug, xpdg, xptg, xcp, xbz, xcl, ada, bch, bnb, btc, dash, doge, dot, etc, eth, link, ltc, sol, trx, vet, xem, xlm, xmr, xrp, zec, clf, mxv, xdr, ATS, bef, cuc, cyp, dem, ecs, eek, esp, fim, frf, grd, iep, itl, ltl, luf, lvl, mcf, mtl, nlg, pte, sit, skk, sml, svc, val));
	}

	/**
	 * Private so that INSTANCE stays the only object; it does no work, since all state is static.
	 */
	private CodeCountryUsage() {
	}

	/**
	 * Returns the first country in the code's list. An unknown code gives null because usage.get
	 * returns null, and a known code with an empty list also gives null, via firstOrNull. For
	 * example, Code.NZD yields Country.NZ and Code.BTC yields null. Callers must handle null, and
	 * they cannot tell these two cases apart from the result alone.
	 */
	public final Country findIssuerCountryCode(Code currencyCode) {
		List<Country> countries = usage.get(currencyCode);
		if (countries != null) {
			// firstOrNull instead of indexing keeps the empty lists from raising
			// IndexOutOfBoundsException.
			return CollectionsKt.firstOrNull(countries);
		}

		// Reached only for codes with no map entry.
		return null;
	}

	/**
	 * Returns every country after the first, in listed order, as the list produced by drop rather
	 * than the stored list itself. For example, Code.DKK gives Country.FO and Country.GL. A
	 * single-country entry, an empty entry and an unknown code all give an empty list. Unlike
	 * findIssuerCountryCode, this method does not return null.
	 */
	public final List<Country> findSubstituteCountryCodes(Code currencyCode) {
		List<Country> countries = usage.get(currencyCode);
		if (countries != null) {
			// drop with 1 skips only the issuer. On an empty list there is nothing to skip, and it
			// returns an empty result rather than failing.
			return CollectionsKt.drop(countries, 1);
		}

		// An unknown code yields the same empty result as a known code with no substitutes, so
		// callers cannot tell the two apart from this method.
		return EmptyList.INSTANCE;
	}

	/**
	 * Returns the stored list itself, issuer first, so callers receive the very list object the
	 * table holds. Unlike the other two lookups, a code without an entry is not tolerated: it ends
	 * in a NullPointerException, so callers should pass only codes present in the table. A present
	 * code with an empty list, such as Code.XAU, returns that empty list normally.
	 */
	public final List<Country> findUsage(Code code) {
		List<Country> countries = usage.get(code);
		// The explicit check turns a missing key into an immediate exception instead of handing
		// null to the caller. A null argument also lands here, since no entry has a null key.
		if (countries == null) {
			throw new NullPointerException();
		}
		return countries;
	}
}
