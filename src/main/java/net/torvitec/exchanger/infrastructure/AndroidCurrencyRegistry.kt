/*
 * Builds a fixed, in-memory catalogue of Currency entries for an Android app and answers lookups
 * against it by code. Each entry pairs a Code with one drawable resource and four string resource
 * ids. The entries sit in five grouped lists, which are joined into `all` and then indexed by code
 * name. Lookups by String or by Code both read that index, so the grouped lists, `all` and the
 * index always agree. Property initializers run top to bottom at construction, so the lists must
 * exist before `all`, `all` before `index`, and `index` before `fallback`; reordering these
 * declarations breaks construction.
 */
package net.torvitec.exchanger.infrastructure

import net.torvitec.exchanger.AndroidVersion
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.domain.Currency

/**
 * Implements CurrencyRegistry with data that is fixed at compile time. Nothing is loaded from disk
 * or network, and nothing changes after construction: every property is a read-only `val` built
 * once. The R ids are resolved by the Android resource system at build time, so a missing resource
 * name is a compile error rather than a runtime failure. Because each instance builds its own
 * lists and index, callers that create many instances pay that cost each time.
 */
class AndroidCurrencyRegistry : CurrencyRegistry {

    /**
     * Regular national currencies, ordered alphabetically by code. Each row follows the same
     * pattern: Code.X, R.drawable.rt_x, then R.string.c_x, u_x, s_x and w_x. Two rows depart from
     * this. RUB takes its fifth argument from rubleSign() instead of a fixed id. VES uses
     * R.string.w_vef as its last argument, which is the same id the VEF row in `obsolete` uses.
     * When adding a currency, a new Code constant and all six resources must exist, or the file
     * will not compile.
     */
    override val currencies = listOf(
        Currency(Code.AED, R.drawable.rt_aed, R.string.c_aed, R.string.u_aed, R.string.s_aed, R.string.w_aed),
        Currency(Code.AFN, R.drawable.rt_afn, R.string.c_afn, R.string.u_afn, R.string.s_afn, R.string.w_afn),
        Currency(Code.ALL, R.drawable.rt_all, R.string.c_all, R.string.u_all, R.string.s_all, R.string.w_all),
        Currency(Code.AMD, R.drawable.rt_amd, R.string.c_amd, R.string.u_amd, R.string.s_amd, R.string.w_amd),
        Currency(Code.ANG, R.drawable.rt_ang, R.string.c_ang, R.string.u_ang, R.string.s_ang, R.string.w_ang),
        Currency(Code.AOA, R.drawable.rt_aoa, R.string.c_aoa, R.string.u_aoa, R.string.s_aoa, R.string.w_aoa),
        Currency(Code.ARS, R.drawable.rt_ars, R.string.c_ars, R.string.u_ars, R.string.s_ars, R.string.w_ars),
        Currency(Code.AUD, R.drawable.rt_aud, R.string.c_aud, R.string.u_aud, R.string.s_aud, R.string.w_aud),
        Currency(Code.AWG, R.drawable.rt_awg, R.string.c_awg, R.string.u_awg, R.string.s_awg, R.string.w_awg),
        Currency(Code.AZN, R.drawable.rt_azn, R.string.c_azn, R.string.u_azn, R.string.s_azn, R.string.w_azn),
        Currency(Code.BAM, R.drawable.rt_bam, R.string.c_bam, R.string.u_bam, R.string.s_bam, R.string.w_bam),
        Currency(Code.BBD, R.drawable.rt_bbd, R.string.c_bbd, R.string.u_bbd, R.string.s_bbd, R.string.w_bbd),
        Currency(Code.BDT, R.drawable.rt_bdt, R.string.c_bdt, R.string.u_bdt, R.string.s_bdt, R.string.w_bdt),
        Currency(Code.BGN, R.drawable.rt_bgn, R.string.c_bgn, R.string.u_bgn, R.string.s_bgn, R.string.w_bgn),
        Currency(Code.BHD, R.drawable.rt_bhd, R.string.c_bhd, R.string.u_bhd, R.string.s_bhd, R.string.w_bhd),
        Currency(Code.BIF, R.drawable.rt_bif, R.string.c_bif, R.string.u_bif, R.string.s_bif, R.string.w_bif),
        Currency(Code.BMD, R.drawable.rt_bmd, R.string.c_bmd, R.string.u_bmd, R.string.s_bmd, R.string.w_bmd),
        Currency(Code.BND, R.drawable.rt_bnd, R.string.c_bnd, R.string.u_bnd, R.string.s_bnd, R.string.w_bnd),
        Currency(Code.BOB, R.drawable.rt_bob, R.string.c_bob, R.string.u_bob, R.string.s_bob, R.string.w_bob),
        Currency(Code.BRL, R.drawable.rt_brl, R.string.c_brl, R.string.u_brl, R.string.s_brl, R.string.w_brl),
        Currency(Code.BSD, R.drawable.rt_bsd, R.string.c_bsd, R.string.u_bsd, R.string.s_bsd, R.string.w_bsd),
        Currency(Code.BTN, R.drawable.rt_btn, R.string.c_btn, R.string.u_btn, R.string.s_btn, R.string.w_btn),
        Currency(Code.BWP, R.drawable.rt_bwp, R.string.c_bwp, R.string.u_bwp, R.string.s_bwp, R.string.w_bwp),
        Currency(Code.BYN, R.drawable.rt_byn, R.string.c_byn, R.string.u_byn, R.string.s_byn, R.string.w_byn),
        Currency(Code.BZD, R.drawable.rt_bzd, R.string.c_bzd, R.string.u_bzd, R.string.s_bzd, R.string.w_bzd),
        Currency(Code.CAD, R.drawable.rt_cad, R.string.c_cad, R.string.u_cad, R.string.s_cad, R.string.w_cad),
        Currency(Code.CDF, R.drawable.rt_cdf, R.string.c_cdf, R.string.u_cdf, R.string.s_cdf, R.string.w_cdf),
        Currency(Code.CHF, R.drawable.rt_chf, R.string.c_chf, R.string.u_chf, R.string.s_chf, R.string.w_chf),
        Currency(Code.CLP, R.drawable.rt_clp, R.string.c_clp, R.string.u_clp, R.string.s_clp, R.string.w_clp),
        Currency(Code.CNY, R.drawable.rt_cny, R.string.c_cny, R.string.u_cny, R.string.s_cny, R.string.w_cny),
        Currency(Code.COP, R.drawable.rt_cop, R.string.c_cop, R.string.u_cop, R.string.s_cop, R.string.w_cop),
        Currency(Code.CRC, R.drawable.rt_crc, R.string.c_crc, R.string.u_crc, R.string.s_crc, R.string.w_crc),
        Currency(Code.CUC, R.drawable.rt_cuc, R.string.c_cuc, R.string.u_cuc, R.string.s_cuc, R.string.w_cuc),
        Currency(Code.CUP, R.drawable.rt_cup, R.string.c_cup, R.string.u_cup, R.string.s_cup, R.string.w_cup),
        Currency(Code.CVE, R.drawable.rt_cve, R.string.c_cve, R.string.u_cve, R.string.s_cve, R.string.w_cve),
        Currency(Code.CZK, R.drawable.rt_czk, R.string.c_czk, R.string.u_czk, R.string.s_czk, R.string.w_czk),
        Currency(Code.DJF, R.drawable.rt_djf, R.string.c_djf, R.string.u_djf, R.string.s_djf, R.string.w_djf),
        Currency(Code.DKK, R.drawable.rt_dkk, R.string.c_dkk, R.string.u_dkk, R.string.s_dkk, R.string.w_dkk),
        Currency(Code.DOP, R.drawable.rt_dop, R.string.c_dop, R.string.u_dop, R.string.s_dop, R.string.w_dop),
        Currency(Code.DZD, R.drawable.rt_dzd, R.string.c_dzd, R.string.u_dzd, R.string.s_dzd, R.string.w_dzd),
        Currency(Code.EGP, R.drawable.rt_egp, R.string.c_egp, R.string.u_egp, R.string.s_egp, R.string.w_egp),
        Currency(Code.ERN, R.drawable.rt_ern, R.string.c_ern, R.string.u_ern, R.string.s_ern, R.string.w_ern),
        Currency(Code.ETB, R.drawable.rt_etb, R.string.c_etb, R.string.u_etb, R.string.s_etb, R.string.w_etb),
        Currency(Code.EUR, R.drawable.rt_eur, R.string.c_eur, R.string.u_eur, R.string.s_eur, R.string.w_eur),
        Currency(Code.FJD, R.drawable.rt_fjd, R.string.c_fjd, R.string.u_fjd, R.string.s_fjd, R.string.w_fjd),
        Currency(Code.FKP, R.drawable.rt_fkp, R.string.c_fkp, R.string.u_fkp, R.string.s_fkp, R.string.w_fkp),
        Currency(Code.GBP, R.drawable.rt_gbp, R.string.c_gbp, R.string.u_gbp, R.string.s_gbp, R.string.w_gbp),
        Currency(Code.GEL, R.drawable.rt_gel, R.string.c_gel, R.string.u_gel, R.string.s_gel, R.string.w_gel),
        Currency(Code.GHS, R.drawable.rt_ghs, R.string.c_ghs, R.string.u_ghs, R.string.s_ghs, R.string.w_ghs),
        Currency(Code.GIP, R.drawable.rt_gip, R.string.c_gip, R.string.u_gip, R.string.s_gip, R.string.w_gip),
        Currency(Code.GMD, R.drawable.rt_gmd, R.string.c_gmd, R.string.u_gmd, R.string.s_gmd, R.string.w_gmd),
        Currency(Code.GNF, R.drawable.rt_gnf, R.string.c_gnf, R.string.u_gnf, R.string.s_gnf, R.string.w_gnf),
        Currency(Code.GTQ, R.drawable.rt_gtq, R.string.c_gtq, R.string.u_gtq, R.string.s_gtq, R.string.w_gtq),
        Currency(Code.GYD, R.drawable.rt_gyd, R.string.c_gyd, R.string.u_gyd, R.string.s_gyd, R.string.w_gyd),
        Currency(Code.HKD, R.drawable.rt_hkd, R.string.c_hkd, R.string.u_hkd, R.string.s_hkd, R.string.w_hkd),
        Currency(Code.HNL, R.drawable.rt_hnl, R.string.c_hnl, R.string.u_hnl, R.string.s_hnl, R.string.w_hnl),
        Currency(Code.HRK, R.drawable.rt_hrk, R.string.c_hrk, R.string.u_hrk, R.string.s_hrk, R.string.w_hrk),
        Currency(Code.HTG, R.drawable.rt_htg, R.string.c_htg, R.string.u_htg, R.string.s_htg, R.string.w_htg),
        Currency(Code.HUF, R.drawable.rt_huf, R.string.c_huf, R.string.u_huf, R.string.s_huf, R.string.w_huf),
        Currency(Code.IDR, R.drawable.rt_idr, R.string.c_idr, R.string.u_idr, R.string.s_idr, R.string.w_idr),
        Currency(Code.ILS, R.drawable.rt_ils, R.string.c_ils, R.string.u_ils, R.string.s_ils, R.string.w_ils),
        Currency(Code.INR, R.drawable.rt_inr, R.string.c_inr, R.string.u_inr, R.string.s_inr, R.string.w_inr),
        Currency(Code.IQD, R.drawable.rt_iqd, R.string.c_iqd, R.string.u_iqd, R.string.s_iqd, R.string.w_iqd),
        Currency(Code.IRR, R.drawable.rt_irr, R.string.c_irr, R.string.u_irr, R.string.s_irr, R.string.w_irr),
        Currency(Code.ISK, R.drawable.rt_isk, R.string.c_isk, R.string.u_isk, R.string.s_isk, R.string.w_isk),
        Currency(Code.JMD, R.drawable.rt_jmd, R.string.c_jmd, R.string.u_jmd, R.string.s_jmd, R.string.w_jmd),
        Currency(Code.JOD, R.drawable.rt_jod, R.string.c_jod, R.string.u_jod, R.string.s_jod, R.string.w_jod),
        Currency(Code.JPY, R.drawable.rt_jpy, R.string.c_jpy, R.string.u_jpy, R.string.s_jpy, R.string.w_jpy),
        Currency(Code.KES, R.drawable.rt_kes, R.string.c_kes, R.string.u_kes, R.string.s_kes, R.string.w_kes),
        Currency(Code.KGS, R.drawable.rt_kgs, R.string.c_kgs, R.string.u_kgs, R.string.s_kgs, R.string.w_kgs),
        Currency(Code.KHR, R.drawable.rt_khr, R.string.c_khr, R.string.u_khr, R.string.s_khr, R.string.w_khr),
        Currency(Code.KMF, R.drawable.rt_kmf, R.string.c_kmf, R.string.u_kmf, R.string.s_kmf, R.string.w_kmf),
        Currency(Code.KPW, R.drawable.rt_kpw, R.string.c_kpw, R.string.u_kpw, R.string.s_kpw, R.string.w_kpw),
        Currency(Code.KRW, R.drawable.rt_krw, R.string.c_krw, R.string.u_krw, R.string.s_krw, R.string.w_krw),
        Currency(Code.KWD, R.drawable.rt_kwd, R.string.c_kwd, R.string.u_kwd, R.string.s_kwd, R.string.w_kwd),
        Currency(Code.KYD, R.drawable.rt_kyd, R.string.c_kyd, R.string.u_kyd, R.string.s_kyd, R.string.w_kyd),
        Currency(Code.KZT, R.drawable.rt_kzt, R.string.c_kzt, R.string.u_kzt, R.string.s_kzt, R.string.w_kzt),
        Currency(Code.LAK, R.drawable.rt_lak, R.string.c_lak, R.string.u_lak, R.string.s_lak, R.string.w_lak),
        Currency(Code.LBP, R.drawable.rt_lbp, R.string.c_lbp, R.string.u_lbp, R.string.s_lbp, R.string.w_lbp),
        Currency(Code.LKR, R.drawable.rt_lkr, R.string.c_lkr, R.string.u_lkr, R.string.s_lkr, R.string.w_lkr),
        Currency(Code.LRD, R.drawable.rt_lrd, R.string.c_lrd, R.string.u_lrd, R.string.s_lrd, R.string.w_lrd),
        Currency(Code.LSL, R.drawable.rt_lsl, R.string.c_lsl, R.string.u_lsl, R.string.s_lsl, R.string.w_lsl),
        Currency(Code.LYD, R.drawable.rt_lyd, R.string.c_lyd, R.string.u_lyd, R.string.s_lyd, R.string.w_lyd),
        Currency(Code.MAD, R.drawable.rt_mad, R.string.c_mad, R.string.u_mad, R.string.s_mad, R.string.w_mad),
        Currency(Code.MDL, R.drawable.rt_mdl, R.string.c_mdl, R.string.u_mdl, R.string.s_mdl, R.string.w_mdl),
        Currency(Code.MGA, R.drawable.rt_mga, R.string.c_mga, R.string.u_mga, R.string.s_mga, R.string.w_mga),
        Currency(Code.MKD, R.drawable.rt_mkd, R.string.c_mkd, R.string.u_mkd, R.string.s_mkd, R.string.w_mkd),
        Currency(Code.MMK, R.drawable.rt_mmk, R.string.c_mmk, R.string.u_mmk, R.string.s_mmk, R.string.w_mmk),
        Currency(Code.MNT, R.drawable.rt_mnt, R.string.c_mnt, R.string.u_mnt, R.string.s_mnt, R.string.w_mnt),
        Currency(Code.MOP, R.drawable.rt_mop, R.string.c_mop, R.string.u_mop, R.string.s_mop, R.string.w_mop),
        Currency(Code.MRU, R.drawable.rt_mru, R.string.c_mru, R.string.u_mru, R.string.s_mru, R.string.w_mru),
        Currency(Code.MUR, R.drawable.rt_mur, R.string.c_mur, R.string.u_mur, R.string.s_mur, R.string.w_mur),
        Currency(Code.MVR, R.drawable.rt_mvr, R.string.c_mvr, R.string.u_mvr, R.string.s_mvr, R.string.w_mvr),
        Currency(Code.MWK, R.drawable.rt_mwk, R.string.c_mwk, R.string.u_mwk, R.string.s_mwk, R.string.w_mwk),
        Currency(Code.MXN, R.drawable.rt_mxn, R.string.c_mxn, R.string.u_mxn, R.string.s_mxn, R.string.w_mxn),
        Currency(Code.MYR, R.drawable.rt_myr, R.string.c_myr, R.string.u_myr, R.string.s_myr, R.string.w_myr),
        Currency(Code.MZN, R.drawable.rt_mzn, R.string.c_mzn, R.string.u_mzn, R.string.s_mzn, R.string.w_mzn),
        Currency(Code.NAD, R.drawable.rt_nad, R.string.c_nad, R.string.u_nad, R.string.s_nad, R.string.w_nad),
        Currency(Code.NGN, R.drawable.rt_ngn, R.string.c_ngn, R.string.u_ngn, R.string.s_ngn, R.string.w_ngn),
        Currency(Code.NIO, R.drawable.rt_nio, R.string.c_nio, R.string.u_nio, R.string.s_nio, R.string.w_nio),
        Currency(Code.NOK, R.drawable.rt_nok, R.string.c_nok, R.string.u_nok, R.string.s_nok, R.string.w_nok),
        Currency(Code.NPR, R.drawable.rt_npr, R.string.c_npr, R.string.u_npr, R.string.s_npr, R.string.w_npr),
        Currency(Code.NZD, R.drawable.rt_nzd, R.string.c_nzd, R.string.u_nzd, R.string.s_nzd, R.string.w_nzd),
        Currency(Code.OMR, R.drawable.rt_omr, R.string.c_omr, R.string.u_omr, R.string.s_omr, R.string.w_omr),
        Currency(Code.PAB, R.drawable.rt_pab, R.string.c_pab, R.string.u_pab, R.string.s_pab, R.string.w_pab),
        Currency(Code.PEN, R.drawable.rt_pen, R.string.c_pen, R.string.u_pen, R.string.s_pen, R.string.w_pen),
        Currency(Code.PGK, R.drawable.rt_pgk, R.string.c_pgk, R.string.u_pgk, R.string.s_pgk, R.string.w_pgk),
        Currency(Code.PHP, R.drawable.rt_php, R.string.c_php, R.string.u_php, R.string.s_php, R.string.w_php),
        Currency(Code.PKR, R.drawable.rt_pkr, R.string.c_pkr, R.string.u_pkr, R.string.s_pkr, R.string.w_pkr),
        Currency(Code.PLN, R.drawable.rt_pln, R.string.c_pln, R.string.u_pln, R.string.s_pln, R.string.w_pln),
        Currency(Code.PYG, R.drawable.rt_pyg, R.string.c_pyg, R.string.u_pyg, R.string.s_pyg, R.string.w_pyg),
        Currency(Code.QAR, R.drawable.rt_qar, R.string.c_qar, R.string.u_qar, R.string.s_qar, R.string.w_qar),
        Currency(Code.RON, R.drawable.rt_ron, R.string.c_ron, R.string.u_ron, R.string.s_ron, R.string.w_ron),
        Currency(Code.RSD, R.drawable.rt_rsd, R.string.c_rsd, R.string.u_rsd, R.string.s_rsd, R.string.w_rsd),
        Currency(Code.RUB, R.drawable.rt_rub, R.string.c_rub, R.string.u_rub, rubleSign(), R.string.w_rub),
        Currency(Code.RWF, R.drawable.rt_rwf, R.string.c_rwf, R.string.u_rwf, R.string.s_rwf, R.string.w_rwf),
        Currency(Code.SAR, R.drawable.rt_sar, R.string.c_sar, R.string.u_sar, R.string.s_sar, R.string.w_sar),
        Currency(Code.SBD, R.drawable.rt_sbd, R.string.c_sbd, R.string.u_sbd, R.string.s_sbd, R.string.w_sbd),
        Currency(Code.SCR, R.drawable.rt_scr, R.string.c_scr, R.string.u_scr, R.string.s_scr, R.string.w_scr),
        Currency(Code.SDG, R.drawable.rt_sdg, R.string.c_sdg, R.string.u_sdg, R.string.s_sdg, R.string.w_sdg),
        Currency(Code.SEK, R.drawable.rt_sek, R.string.c_sek, R.string.u_sek, R.string.s_sek, R.string.w_sek),
        Currency(Code.SGD, R.drawable.rt_sgd, R.string.c_sgd, R.string.u_sgd, R.string.s_sgd, R.string.w_sgd),
        Currency(Code.SHP, R.drawable.rt_shp, R.string.c_shp, R.string.u_shp, R.string.s_shp, R.string.w_shp),
        Currency(Code.SLL, R.drawable.rt_sll, R.string.c_sll, R.string.u_sll, R.string.s_sll, R.string.w_sll),
        Currency(Code.SOS, R.drawable.rt_sos, R.string.c_sos, R.string.u_sos, R.string.s_sos, R.string.w_sos),
        Currency(Code.SRD, R.drawable.rt_srd, R.string.c_srd, R.string.u_srd, R.string.s_srd, R.string.w_srd),
        Currency(Code.STD, R.drawable.rt_std, R.string.c_std, R.string.u_std, R.string.s_std, R.string.w_std),
        Currency(Code.STN, R.drawable.rt_stn, R.string.c_stn, R.string.u_stn, R.string.s_stn, R.string.w_stn),
        Currency(Code.SYP, R.drawable.rt_syp, R.string.c_syp, R.string.u_syp, R.string.s_syp, R.string.w_syp),
        Currency(Code.SZL, R.drawable.rt_szl, R.string.c_szl, R.string.u_szl, R.string.s_szl, R.string.w_szl),
        Currency(Code.THB, R.drawable.rt_thb, R.string.c_thb, R.string.u_thb, R.string.s_thb, R.string.w_thb),
        Currency(Code.TJS, R.drawable.rt_tjs, R.string.c_tjs, R.string.u_tjs, R.string.s_tjs, R.string.w_tjs),
        Currency(Code.TMT, R.drawable.rt_tmt, R.string.c_tmt, R.string.u_tmt, R.string.s_tmt, R.string.w_tmt),
        Currency(Code.TND, R.drawable.rt_tnd, R.string.c_tnd, R.string.u_tnd, R.string.s_tnd, R.string.w_tnd),
        Currency(Code.TOP, R.drawable.rt_top, R.string.c_top, R.string.u_top, R.string.s_top, R.string.w_top),
        Currency(Code.TRY, R.drawable.rt_try, R.string.c_try, R.string.u_try, R.string.s_try, R.string.w_try),
        Currency(Code.TTD, R.drawable.rt_ttd, R.string.c_ttd, R.string.u_ttd, R.string.s_ttd, R.string.w_ttd),
        Currency(Code.TWD, R.drawable.rt_twd, R.string.c_twd, R.string.u_twd, R.string.s_twd, R.string.w_twd),
        Currency(Code.TZS, R.drawable.rt_tzs, R.string.c_tzs, R.string.u_tzs, R.string.s_tzs, R.string.w_tzs),
        Currency(Code.UAH, R.drawable.rt_uah, R.string.c_uah, R.string.u_uah, R.string.s_uah, R.string.w_uah),
        Currency(Code.UGX, R.drawable.rt_ugx, R.string.c_ugx, R.string.u_ugx, R.string.s_ugx, R.string.w_ugx),
        Currency(Code.USD, R.drawable.rt_usd, R.string.c_usd, R.string.u_usd, R.string.s_usd, R.string.w_usd),
        Currency(Code.UYU, R.drawable.rt_uyu, R.string.c_uyu, R.string.u_uyu, R.string.s_uyu, R.string.w_uyu),
        Currency(Code.UZS, R.drawable.rt_uzs, R.string.c_uzs, R.string.u_uzs, R.string.s_uzs, R.string.w_uzs),
        Currency(Code.VES, R.drawable.rt_ves, R.string.c_ves, R.string.u_ves, R.string.s_ves, R.string.w_vef),
        Currency(Code.VND, R.drawable.rt_vnd, R.string.c_vnd, R.string.u_vnd, R.string.s_vnd, R.string.w_vnd),
        Currency(Code.VUV, R.drawable.rt_vuv, R.string.c_vuv, R.string.u_vuv, R.string.s_vuv, R.string.w_vuv),
        Currency(Code.WST, R.drawable.rt_wst, R.string.c_wst, R.string.u_wst, R.string.s_wst, R.string.w_wst),
        Currency(Code.XAF, R.drawable.rt_xaf, R.string.c_xaf, R.string.u_xaf, R.string.s_xaf, R.string.w_xaf),
        Currency(Code.XCD, R.drawable.rt_xcd, R.string.c_xcd, R.string.u_xcd, R.string.s_xcd, R.string.w_xcd),
        Currency(Code.XOF, R.drawable.rt_xof, R.string.c_xof, R.string.u_xof, R.string.s_xof, R.string.w_xof),
        Currency(Code.XPF, R.drawable.rt_xpf, R.string.c_xpf, R.string.u_xpf, R.string.s_xpf, R.string.w_xpf),
        Currency(Code.YER, R.drawable.rt_yer, R.string.c_yer, R.string.u_yer, R.string.s_yer, R.string.w_yer),
        Currency(Code.ZAR, R.drawable.rt_zar, R.string.c_zar, R.string.u_zar, R.string.s_zar, R.string.w_zar),
        Currency(Code.ZMW, R.drawable.rt_zmw, R.string.c_zmw, R.string.u_zmw, R.string.s_zmw, R.string.w_zmw)
    )

    /**
     * Commodity entries. The first four rows follow the usual one-code-per-resource pattern. The
     * four codes ending in G (XAGG, XAUG, XPDG, XPTG) reuse the drawable, the c_ string and the w_
     * string of their base code, for example rt_xag, c_xag and w_xag for XAGG. They supply only
     * their own u_ and s_ strings (u_xagg, s_xagg). As a result, they differ from their base
     * entries only in those two resources and in their Code. The last three rows are ordinary
     * single-code entries.
     */
    override val commodities = listOf(
        Currency(Code.XAG, R.drawable.rt_xag, R.string.c_xag, R.string.u_xag, R.string.s_xag, R.string.w_xag),
        Currency(Code.XAU, R.drawable.rt_xau, R.string.c_xau, R.string.u_xau, R.string.s_xau, R.string.w_xau),
        Currency(Code.XPD, R.drawable.rt_xpd, R.string.c_xpd, R.string.u_xpd, R.string.s_xpd, R.string.w_xpd),
        Currency(Code.XPT, R.drawable.rt_xpt, R.string.c_xpt, R.string.u_xpt, R.string.s_xpt, R.string.w_xpt),
        Currency(Code.XAGG, R.drawable.rt_xag, R.string.c_xag, R.string.u_xagg, R.string.s_xagg, R.string.w_xag),
        Currency(Code.XAUG, R.drawable.rt_xau, R.string.c_xau, R.string.u_xaug, R.string.s_xaug, R.string.w_xau),
        Currency(Code.XPDG, R.drawable.rt_xpd, R.string.c_xpd, R.string.u_xpdg, R.string.s_xpdg, R.string.w_xpd),
        Currency(Code.XPTG, R.drawable.rt_xpt, R.string.c_xpt, R.string.u_xptg, R.string.s_xptg, R.string.w_xpt),
        Currency(Code.XCP, R.drawable.rt_xcp, R.string.c_xcp, R.string.u_xcp, R.string.s_xcp, R.string.w_xcp),
        Currency(Code.XBZ, R.drawable.rt_xbz, R.string.c_xbz, R.string.u_xbz, R.string.s_xbz, R.string.w_xbz),
        Currency(Code.XCL, R.drawable.rt_xcl, R.string.c_xcl, R.string.u_xcl, R.string.s_xcl, R.string.w_xcl)
    )

    /**
     * Cryptocurrency entries, ordered alphabetically by code. Every row here follows the standard
     * pattern with no shared resources. Codes such as DASH and DOGE are longer than three letters.
     * This works because lookups compare only `code.name` strings and do not limit their length.
     */
    override val cryptocurrencies = listOf(
        Currency(Code.BCH, R.drawable.rt_bch, R.string.c_bch, R.string.u_bch, R.string.s_bch, R.string.w_bch),
        Currency(Code.BTC, R.drawable.rt_btc, R.string.c_btc, R.string.u_btc, R.string.s_btc, R.string.w_btc),
        Currency(Code.DASH, R.drawable.rt_dash, R.string.c_dash, R.string.u_dash, R.string.s_dash, R.string.w_dash),
        Currency(Code.DOGE, R.drawable.rt_doge, R.string.c_doge, R.string.u_doge, R.string.s_doge, R.string.w_doge),
        Currency(Code.ETC, R.drawable.rt_etc, R.string.c_etc, R.string.u_etc, R.string.s_etc, R.string.w_etc),
        Currency(Code.ETH, R.drawable.rt_eth, R.string.c_eth, R.string.u_eth, R.string.s_eth, R.string.w_eth),
        Currency(Code.GNT, R.drawable.rt_gnt, R.string.c_gnt, R.string.u_gnt, R.string.s_gnt, R.string.w_gnt),
        Currency(Code.LTC, R.drawable.rt_ltc, R.string.c_ltc, R.string.u_ltc, R.string.s_ltc, R.string.w_ltc),
        Currency(Code.NXT, R.drawable.rt_nxt, R.string.c_nxt, R.string.u_nxt, R.string.s_nxt, R.string.w_nxt),
        Currency(Code.STR, R.drawable.rt_str, R.string.c_str, R.string.u_str, R.string.s_str, R.string.w_str),
        Currency(Code.XEM, R.drawable.rt_xem, R.string.c_xem, R.string.u_xem, R.string.s_xem, R.string.w_xem),
        Currency(Code.XMR, R.drawable.rt_xmr, R.string.c_xmr, R.string.u_xmr, R.string.s_xmr, R.string.w_xmr),
        Currency(Code.XRP, R.drawable.rt_xrp, R.string.c_xrp, R.string.u_xrp, R.string.s_xrp, R.string.w_xrp),
        Currency(Code.ZEC, R.drawable.rt_zec, R.string.c_zec, R.string.u_zec, R.string.s_zec, R.string.w_zec)
    )

    /**
     * Three entries kept in their own group. They enter `all` and the index the same way as every
     * other group, so lookups do not tell them apart from the other lists. The split only matters
     * to callers that read `unitsOfAccount` directly.
     */
    override val unitsOfAccount = listOf(
        Currency(Code.CLF, R.drawable.rt_clf, R.string.c_clf, R.string.u_clf, R.string.s_clf, R.string.w_clf),
        Currency(Code.MXV, R.drawable.rt_mxv, R.string.c_mxv, R.string.u_mxv, R.string.s_mxv, R.string.w_mxv),
        Currency(Code.XDR, R.drawable.rt_xdr, R.string.c_xdr, R.string.u_xdr, R.string.s_xdr, R.string.w_xdr)
    )

    /**
     * Entries grouped as obsolete, in mostly alphabetical order (LVL appears before LUF, MTL
     * before MRO). Order within this list only affects the position of these entries in `all`,
     * because the index is keyed by name. These codes stay fully resolvable through findByCode and
     * findCode, since the index includes every group.
     */
    override val obsolete = listOf(
        Currency(Code.ATS, R.drawable.rt_ats, R.string.c_ats, R.string.u_ats, R.string.s_ats, R.string.w_ats),
        Currency(Code.BEF, R.drawable.rt_bef, R.string.c_bef, R.string.u_bef, R.string.s_bef, R.string.w_bef),
        Currency(Code.BYR, R.drawable.rt_byr, R.string.c_byr, R.string.u_byr, R.string.s_byr, R.string.w_byr),
        Currency(Code.CYP, R.drawable.rt_cyp, R.string.c_cyp, R.string.u_cyp, R.string.s_cyp, R.string.w_cyp),
        Currency(Code.DEM, R.drawable.rt_dem, R.string.c_dem, R.string.u_dem, R.string.s_dem, R.string.w_dem),
        Currency(Code.ECS, R.drawable.rt_ecs, R.string.c_ecs, R.string.u_ecs, R.string.s_ecs, R.string.w_ecs),
        Currency(Code.EEK, R.drawable.rt_eek, R.string.c_eek, R.string.u_eek, R.string.s_eek, R.string.w_eek),
        Currency(Code.ESP, R.drawable.rt_esp, R.string.c_esp, R.string.u_esp, R.string.s_esp, R.string.w_esp),
        Currency(Code.FIM, R.drawable.rt_fim, R.string.c_fim, R.string.u_fim, R.string.s_fim, R.string.w_fim),
        Currency(Code.FRF, R.drawable.rt_frf, R.string.c_frf, R.string.u_frf, R.string.s_frf, R.string.w_frf),
        Currency(Code.GRD, R.drawable.rt_grd, R.string.c_grd, R.string.u_grd, R.string.s_grd, R.string.w_grd),
        Currency(Code.IEP, R.drawable.rt_iep, R.string.c_iep, R.string.u_iep, R.string.s_iep, R.string.w_iep),
        Currency(Code.ITL, R.drawable.rt_itl, R.string.c_itl, R.string.u_itl, R.string.s_itl, R.string.w_itl),
        Currency(Code.LTL, R.drawable.rt_ltl, R.string.c_ltl, R.string.u_ltl, R.string.s_ltl, R.string.w_ltl),
        Currency(Code.LVL, R.drawable.rt_lvl, R.string.c_lvl, R.string.u_lvl, R.string.s_lvl, R.string.w_lvl),
        Currency(Code.LUF, R.drawable.rt_luf, R.string.c_luf, R.string.u_luf, R.string.s_luf, R.string.w_luf),
        Currency(Code.MCF, R.drawable.rt_mcf, R.string.c_mcf, R.string.u_mcf, R.string.s_mcf, R.string.w_mcf),
        Currency(Code.MTL, R.drawable.rt_mtl, R.string.c_mtl, R.string.u_mtl, R.string.s_mtl, R.string.w_mtl),
        Currency(Code.MRO, R.drawable.rt_mro, R.string.c_mro, R.string.u_mro, R.string.s_mro, R.string.w_mro),
        Currency(Code.NLG, R.drawable.rt_nlg, R.string.c_nlg, R.string.u_nlg, R.string.s_nlg, R.string.w_nlg),
        Currency(Code.PTE, R.drawable.rt_pte, R.string.c_pte, R.string.u_pte, R.string.s_pte, R.string.w_pte),
        Currency(Code.SIT, R.drawable.rt_sit, R.string.c_sit, R.string.u_sit, R.string.s_sit, R.string.w_sit),
        Currency(Code.SKK, R.drawable.rt_skk, R.string.c_skk, R.string.u_skk, R.string.s_skk, R.string.w_skk),
        Currency(Code.SML, R.drawable.rt_sml, R.string.c_sml, R.string.u_sml, R.string.s_sml, R.string.w_sml),
        Currency(Code.SVC, R.drawable.rt_svc, R.string.c_svc, R.string.u_svc, R.string.s_svc, R.string.w_svc),
        Currency(Code.VAL, R.drawable.rt_val, R.string.c_val, R.string.u_val, R.string.s_val, R.string.w_val),
        Currency(Code.VEF, R.drawable.rt_vef, R.string.c_vef, R.string.u_vef, R.string.s_vef, R.string.w_vef)
    )

    /**
     * Concatenates the five groups in a fixed order: currencies, commodities, cryptocurrencies,
     * unitsOfAccount, obsolete. With 153 + 11 + 14 + 3 + 27 rows, `all` holds 208 entries. This
     * must be declared after all five lists. If it came earlier, the list references would still
     * be null during initialization and flatten() would fail.
     */
    override val all = listOf(
        currencies, commodities, cryptocurrencies, unitsOfAccount, obsolete
    ).flatten()

    // Android 4.x gets an alternative ruble sign
    private fun rubleSign(): Int {
        // This is called while `currencies` is being initialized, before `all`, `index` or
        // `fallback` exist. It works only because it reads no instance state. It must stay free of
        // references to later properties. Whichever id it returns becomes RUB's fifth argument for
        // the lifetime of this instance; the check is not repeated later.
        return if (AndroidVersion.isAndroid4x())
            // Chosen only when AndroidVersion.isAndroid4x() returns true; every other result falls
            // through to R.string.s_rub.
            R.string.s_rub_alt
        else
            R.string.s_rub
    }

    /**
     * Maps each entry's `code.name` string to its Currency, so every lookup is a single hash-map
     * read instead of a scan over the 208 entries. associateBy keeps the last element when keys
     * repeat. If two rows in `all` ever shared a code name, the later group would win; for
     * example, an obsolete entry would shadow a currency entry with the same name. Keys are
     * case-sensitive: "USD" matches and "usd" does not.
     */
    private val index = all.associateBy { it.code.name }

    /**
     * Resolved eagerly at construction through the Code overload of findByCode, which reads
     * `index`. This line must therefore stay below `index`; above it, `index` would still be null
     * and construction would throw. If the USD row were removed from `currencies`, findByCode
     * would return null and the elvis operator would throw NullPointerException. In that case the
     * registry could not be created at all, instead of failing later on first use.
     */
    override val fallback = findByCode(Code.USD) ?: throw NullPointerException()

    /**
     * Converts a raw string into a Code only when the registry actually contains an entry for it.
     * For example, "EUR" gives Code.EUR, while "eur", "" or any unknown name gives null. This
     * differs from Code.valueOf. A Code constant that exists in the enum but has no row in any
     * list also yields null here.
     */
    override fun findCode(name: String): Code? {
        val code = findByCode(name)
        // The null check separates "no entry for this name" from a hit. Only on a hit is the
        // Currency's own `code` returned.
        if (code != null) {
            return code.code
        }
        return null
    }

    /**
     * Exact, case-sensitive string lookup with no trimming or normalization. For example, " USD"
     * with a leading space returns null. It returns null instead of throwing when the name is
     * absent. findCode and the list lookups build on this same map.
     */
    override fun findByCode(name: String): Currency? {
        return index[name]
    }

    /**
     * Same lookup keyed by the enum constant's `name`. For a given Code it returns the same object
     * as the String overload called with code.name. It returns null for a Code that has no row in
     * any of the five lists.
     */
    override fun findByCode(code: Code): Currency? {
        return index[code.name]
    }

    /**
     * Resolves a list of codes in input order and drops codes that have no entry, so the result
     * can be shorter than the input. Duplicates are not removed: [USD, EUR, USD] yields three
     * entries, with the same USD object appearing twice. An empty input yields an empty list.
     * Because missing codes are skipped silently, callers cannot tell from the result which codes
     * failed; they can only compare sizes.
     */
    override fun findByCodes(codes: List<Code>): List<Currency> {
        val result = mutableListOf<Currency>()

        // Reads `index` directly instead of calling findByCode(code); both read the same map by
        // `code.name`.
        codes.forEach { code ->
            val currency = index[code.name]
            if (currency != null) {
                result.add(currency)
            }
        }

        // Returned as a fresh list on every call. It is typed as read-only List, though its
        // runtime object is the MutableList built above.
        return result
    }
}
