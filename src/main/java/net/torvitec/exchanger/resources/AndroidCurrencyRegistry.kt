/*
 * Maps codes to the Android resource ids for their icons and display strings, so a caller can look
 * up how to present a code from the code alone. A fixed list of CodeResource rows is built once
 * per instance. It is then indexed into a map keyed by each code's name, and findByCode answers
 * only from that map. Only integer ids from the generated R class are held. No Context or
 * Resources object is used here, so turning an id into text or a drawable is up to the caller.
 * Nothing changes after construction, so every lookup for the same code gives the same row.
 */
package net.torvitec.exchanger.resources

import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.code.Code

/**
 * Implements CurrencyRegistry with a hard-coded table rather than loading data at run time, so
 * adding a code means adding a row here and the matching drawable and strings. Most rows follow
 * one pattern, with the icon rt_x and the strings cd_x, c_x, u_x, s_x and w_x for code x. The
 * cryptocurrency rows instead take authority, unit, sign and wikipedia from the ccln_, ccen_,
 * ccsm_ and ccwk_ families. The gram rows XAGG, XAUG, XPDG and XPTG reuse their base metal's icon,
 * authority and wikipedia ids but have their own name, unit and sign. A code with no row gets null
 * from findByCode.
 */
class AndroidCurrencyRegistry : CurrencyRegistry {

    /**
     * One row per Code, each tying that code to an icon and five strings: name (its content
     * description), authority, unit, sign and wikipedia.
     */
    private val resources = listOf(

        //region Currencies

        CodeResource(Code.AED, R.drawable.rt_aed, name = R.string.cd_aed, authority = R.string.c_aed, unit = R.string.u_aed, sign = R.string.s_aed, wikipedia = R.string.w_aed),
        CodeResource(Code.AFN, R.drawable.rt_afn, name = R.string.cd_afn, authority = R.string.c_afn, unit = R.string.u_afn, sign = R.string.s_afn, wikipedia = R.string.w_afn),
        CodeResource(Code.ALL, R.drawable.rt_all, name = R.string.cd_all, authority = R.string.c_all, unit = R.string.u_all, sign = R.string.s_all, wikipedia = R.string.w_all),
        CodeResource(Code.AMD, R.drawable.rt_amd, name = R.string.cd_amd, authority = R.string.c_amd, unit = R.string.u_amd, sign = R.string.s_amd, wikipedia = R.string.w_amd),
        CodeResource(Code.ANG, R.drawable.rt_ang, name = R.string.cd_ang, authority = R.string.c_ang, unit = R.string.u_ang, sign = R.string.s_ang, wikipedia = R.string.w_ang),
        CodeResource(Code.AOA, R.drawable.rt_aoa, name = R.string.cd_aoa, authority = R.string.c_aoa, unit = R.string.u_aoa, sign = R.string.s_aoa, wikipedia = R.string.w_aoa),
        CodeResource(Code.ARS, R.drawable.rt_ars, name = R.string.cd_ars, authority = R.string.c_ars, unit = R.string.u_ars, sign = R.string.s_ars, wikipedia = R.string.w_ars),
        CodeResource(Code.AUD, R.drawable.rt_aud, name = R.string.cd_aud, authority = R.string.c_aud, unit = R.string.u_aud, sign = R.string.s_aud, wikipedia = R.string.w_aud),
        CodeResource(Code.AWG, R.drawable.rt_awg, name = R.string.cd_awg, authority = R.string.c_awg, unit = R.string.u_awg, sign = R.string.s_awg, wikipedia = R.string.w_awg),
        CodeResource(Code.AZN, R.drawable.rt_azn, name = R.string.cd_azn, authority = R.string.c_azn, unit = R.string.u_azn, sign = R.string.s_azn, wikipedia = R.string.w_azn),
        CodeResource(Code.BAM, R.drawable.rt_bam, name = R.string.cd_bam, authority = R.string.c_bam, unit = R.string.u_bam, sign = R.string.s_bam, wikipedia = R.string.w_bam),
        CodeResource(Code.BBD, R.drawable.rt_bbd, name = R.string.cd_bbd, authority = R.string.c_bbd, unit = R.string.u_bbd, sign = R.string.s_bbd, wikipedia = R.string.w_bbd),
        CodeResource(Code.BDT, R.drawable.rt_bdt, name = R.string.cd_bdt, authority = R.string.c_bdt, unit = R.string.u_bdt, sign = R.string.s_bdt, wikipedia = R.string.w_bdt),
        CodeResource(Code.BGN, R.drawable.rt_bgn, name = R.string.cd_bgn, authority = R.string.c_bgn, unit = R.string.u_bgn, sign = R.string.s_bgn, wikipedia = R.string.w_bgn),
        CodeResource(Code.BHD, R.drawable.rt_bhd, name = R.string.cd_bhd, authority = R.string.c_bhd, unit = R.string.u_bhd, sign = R.string.s_bhd, wikipedia = R.string.w_bhd),
        CodeResource(Code.BIF, R.drawable.rt_bif, name = R.string.cd_bif, authority = R.string.c_bif, unit = R.string.u_bif, sign = R.string.s_bif, wikipedia = R.string.w_bif),
        CodeResource(Code.BMD, R.drawable.rt_bmd, name = R.string.cd_bmd, authority = R.string.c_bmd, unit = R.string.u_bmd, sign = R.string.s_bmd, wikipedia = R.string.w_bmd),
        CodeResource(Code.BND, R.drawable.rt_bnd, name = R.string.cd_bnd, authority = R.string.c_bnd, unit = R.string.u_bnd, sign = R.string.s_bnd, wikipedia = R.string.w_bnd),
        CodeResource(Code.BOB, R.drawable.rt_bob, name = R.string.cd_bob, authority = R.string.c_bob, unit = R.string.u_bob, sign = R.string.s_bob, wikipedia = R.string.w_bob),
        CodeResource(Code.BRL, R.drawable.rt_brl, name = R.string.cd_brl, authority = R.string.c_brl, unit = R.string.u_brl, sign = R.string.s_brl, wikipedia = R.string.w_brl),
        CodeResource(Code.BSD, R.drawable.rt_bsd, name = R.string.cd_bsd, authority = R.string.c_bsd, unit = R.string.u_bsd, sign = R.string.s_bsd, wikipedia = R.string.w_bsd),
        CodeResource(Code.BTN, R.drawable.rt_btn, name = R.string.cd_btn, authority = R.string.c_btn, unit = R.string.u_btn, sign = R.string.s_btn, wikipedia = R.string.w_btn),
        CodeResource(Code.BWP, R.drawable.rt_bwp, name = R.string.cd_bwp, authority = R.string.c_bwp, unit = R.string.u_bwp, sign = R.string.s_bwp, wikipedia = R.string.w_bwp),
        CodeResource(Code.BYN, R.drawable.rt_byn, name = R.string.cd_byn, authority = R.string.c_byn, unit = R.string.u_byn, sign = R.string.s_byn, wikipedia = R.string.w_byn),
        CodeResource(Code.BZD, R.drawable.rt_bzd, name = R.string.cd_bzd, authority = R.string.c_bzd, unit = R.string.u_bzd, sign = R.string.s_bzd, wikipedia = R.string.w_bzd),
        CodeResource(Code.CAD, R.drawable.rt_cad, name = R.string.cd_cad, authority = R.string.c_cad, unit = R.string.u_cad, sign = R.string.s_cad, wikipedia = R.string.w_cad),
        CodeResource(Code.CDF, R.drawable.rt_cdf, name = R.string.cd_cdf, authority = R.string.c_cdf, unit = R.string.u_cdf, sign = R.string.s_cdf, wikipedia = R.string.w_cdf),
        CodeResource(Code.CHF, R.drawable.rt_chf, name = R.string.cd_chf, authority = R.string.c_chf, unit = R.string.u_chf, sign = R.string.s_chf, wikipedia = R.string.w_chf),
        CodeResource(Code.CLP, R.drawable.rt_clp, name = R.string.cd_clp, authority = R.string.c_clp, unit = R.string.u_clp, sign = R.string.s_clp, wikipedia = R.string.w_clp),
        CodeResource(Code.CNY, R.drawable.rt_cny, name = R.string.cd_cny, authority = R.string.c_cny, unit = R.string.u_cny, sign = R.string.s_cny, wikipedia = R.string.w_cny),
        CodeResource(Code.COP, R.drawable.rt_cop, name = R.string.cd_cop, authority = R.string.c_cop, unit = R.string.u_cop, sign = R.string.s_cop, wikipedia = R.string.w_cop),
        CodeResource(Code.CRC, R.drawable.rt_crc, name = R.string.cd_crc, authority = R.string.c_crc, unit = R.string.u_crc, sign = R.string.s_crc, wikipedia = R.string.w_crc),
        CodeResource(Code.CUP, R.drawable.rt_cup, name = R.string.cd_cup, authority = R.string.c_cup, unit = R.string.u_cup, sign = R.string.s_cup, wikipedia = R.string.w_cup),
        CodeResource(Code.CVE, R.drawable.rt_cve, name = R.string.cd_cve, authority = R.string.c_cve, unit = R.string.u_cve, sign = R.string.s_cve, wikipedia = R.string.w_cve),
        CodeResource(Code.CZK, R.drawable.rt_czk, name = R.string.cd_czk, authority = R.string.c_czk, unit = R.string.u_czk, sign = R.string.s_czk, wikipedia = R.string.w_czk),
        CodeResource(Code.DJF, R.drawable.rt_djf, name = R.string.cd_djf, authority = R.string.c_djf, unit = R.string.u_djf, sign = R.string.s_djf, wikipedia = R.string.w_djf),
        CodeResource(Code.DKK, R.drawable.rt_dkk, name = R.string.cd_dkk, authority = R.string.c_dkk, unit = R.string.u_dkk, sign = R.string.s_dkk, wikipedia = R.string.w_dkk),
        CodeResource(Code.DOP, R.drawable.rt_dop, name = R.string.cd_dop, authority = R.string.c_dop, unit = R.string.u_dop, sign = R.string.s_dop, wikipedia = R.string.w_dop),
        CodeResource(Code.DZD, R.drawable.rt_dzd, name = R.string.cd_dzd, authority = R.string.c_dzd, unit = R.string.u_dzd, sign = R.string.s_dzd, wikipedia = R.string.w_dzd),
        CodeResource(Code.EGP, R.drawable.rt_egp, name = R.string.cd_egp, authority = R.string.c_egp, unit = R.string.u_egp, sign = R.string.s_egp, wikipedia = R.string.w_egp),
        CodeResource(Code.ERN, R.drawable.rt_ern, name = R.string.cd_ern, authority = R.string.c_ern, unit = R.string.u_ern, sign = R.string.s_ern, wikipedia = R.string.w_ern),
        CodeResource(Code.ETB, R.drawable.rt_etb, name = R.string.cd_etb, authority = R.string.c_etb, unit = R.string.u_etb, sign = R.string.s_etb, wikipedia = R.string.w_etb),
        CodeResource(Code.EUR, R.drawable.rt_eur, name = R.string.cd_eur, authority = R.string.c_eur, unit = R.string.u_eur, sign = R.string.s_eur, wikipedia = R.string.w_eur),
        CodeResource(Code.FJD, R.drawable.rt_fjd, name = R.string.cd_fjd, authority = R.string.c_fjd, unit = R.string.u_fjd, sign = R.string.s_fjd, wikipedia = R.string.w_fjd),
        CodeResource(Code.FKP, R.drawable.rt_fkp, name = R.string.cd_fkp, authority = R.string.c_fkp, unit = R.string.u_fkp, sign = R.string.s_fkp, wikipedia = R.string.w_fkp),
        CodeResource(Code.GBP, R.drawable.rt_gbp, name = R.string.cd_gbp, authority = R.string.c_gbp, unit = R.string.u_gbp, sign = R.string.s_gbp, wikipedia = R.string.w_gbp),
        CodeResource(Code.GEL, R.drawable.rt_gel, name = R.string.cd_gel, authority = R.string.c_gel, unit = R.string.u_gel, sign = R.string.s_gel, wikipedia = R.string.w_gel),
        CodeResource(Code.GHS, R.drawable.rt_ghs, name = R.string.cd_ghs, authority = R.string.c_ghs, unit = R.string.u_ghs, sign = R.string.s_ghs, wikipedia = R.string.w_ghs),
        CodeResource(Code.GIP, R.drawable.rt_gip, name = R.string.cd_gip, authority = R.string.c_gip, unit = R.string.u_gip, sign = R.string.s_gip, wikipedia = R.string.w_gip),
        CodeResource(Code.GMD, R.drawable.rt_gmd, name = R.string.cd_gmd, authority = R.string.c_gmd, unit = R.string.u_gmd, sign = R.string.s_gmd, wikipedia = R.string.w_gmd),
        CodeResource(Code.GNF, R.drawable.rt_gnf, name = R.string.cd_gnf, authority = R.string.c_gnf, unit = R.string.u_gnf, sign = R.string.s_gnf, wikipedia = R.string.w_gnf),
        CodeResource(Code.GTQ, R.drawable.rt_gtq, name = R.string.cd_gtq, authority = R.string.c_gtq, unit = R.string.u_gtq, sign = R.string.s_gtq, wikipedia = R.string.w_gtq),
        CodeResource(Code.GYD, R.drawable.rt_gyd, name = R.string.cd_gyd, authority = R.string.c_gyd, unit = R.string.u_gyd, sign = R.string.s_gyd, wikipedia = R.string.w_gyd),
        CodeResource(Code.HKD, R.drawable.rt_hkd, name = R.string.cd_hkd, authority = R.string.c_hkd, unit = R.string.u_hkd, sign = R.string.s_hkd, wikipedia = R.string.w_hkd),
        CodeResource(Code.HNL, R.drawable.rt_hnl, name = R.string.cd_hnl, authority = R.string.c_hnl, unit = R.string.u_hnl, sign = R.string.s_hnl, wikipedia = R.string.w_hnl),
        CodeResource(Code.HRK, R.drawable.rt_hrk, name = R.string.cd_hrk, authority = R.string.c_hrk, unit = R.string.u_hrk, sign = R.string.s_hrk, wikipedia = R.string.w_hrk),
        CodeResource(Code.HTG, R.drawable.rt_htg, name = R.string.cd_htg, authority = R.string.c_htg, unit = R.string.u_htg, sign = R.string.s_htg, wikipedia = R.string.w_htg),
        CodeResource(Code.HUF, R.drawable.rt_huf, name = R.string.cd_huf, authority = R.string.c_huf, unit = R.string.u_huf, sign = R.string.s_huf, wikipedia = R.string.w_huf),
        CodeResource(Code.IDR, R.drawable.rt_idr, name = R.string.cd_idr, authority = R.string.c_idr, unit = R.string.u_idr, sign = R.string.s_idr, wikipedia = R.string.w_idr),
        CodeResource(Code.ILS, R.drawable.rt_ils, name = R.string.cd_ils, authority = R.string.c_ils, unit = R.string.u_ils, sign = R.string.s_ils, wikipedia = R.string.w_ils),
        CodeResource(Code.INR, R.drawable.rt_inr, name = R.string.cd_inr, authority = R.string.c_inr, unit = R.string.u_inr, sign = R.string.s_inr, wikipedia = R.string.w_inr),
        CodeResource(Code.IQD, R.drawable.rt_iqd, name = R.string.cd_iqd, authority = R.string.c_iqd, unit = R.string.u_iqd, sign = R.string.s_iqd, wikipedia = R.string.w_iqd),
        CodeResource(Code.IRR, R.drawable.rt_irr, name = R.string.cd_irr, authority = R.string.c_irr, unit = R.string.u_irr, sign = R.string.s_irr, wikipedia = R.string.w_irr),
        CodeResource(Code.ISK, R.drawable.rt_isk, name = R.string.cd_isk, authority = R.string.c_isk, unit = R.string.u_isk, sign = R.string.s_isk, wikipedia = R.string.w_isk),
        CodeResource(Code.JMD, R.drawable.rt_jmd, name = R.string.cd_jmd, authority = R.string.c_jmd, unit = R.string.u_jmd, sign = R.string.s_jmd, wikipedia = R.string.w_jmd),
        CodeResource(Code.JOD, R.drawable.rt_jod, name = R.string.cd_jod, authority = R.string.c_jod, unit = R.string.u_jod, sign = R.string.s_jod, wikipedia = R.string.w_jod),
        CodeResource(Code.JPY, R.drawable.rt_jpy, name = R.string.cd_jpy, authority = R.string.c_jpy, unit = R.string.u_jpy, sign = R.string.s_jpy, wikipedia = R.string.w_jpy),
        CodeResource(Code.KES, R.drawable.rt_kes, name = R.string.cd_kes, authority = R.string.c_kes, unit = R.string.u_kes, sign = R.string.s_kes, wikipedia = R.string.w_kes),
        CodeResource(Code.KGS, R.drawable.rt_kgs, name = R.string.cd_kgs, authority = R.string.c_kgs, unit = R.string.u_kgs, sign = R.string.s_kgs, wikipedia = R.string.w_kgs),
        CodeResource(Code.KHR, R.drawable.rt_khr, name = R.string.cd_khr, authority = R.string.c_khr, unit = R.string.u_khr, sign = R.string.s_khr, wikipedia = R.string.w_khr),
        CodeResource(Code.KMF, R.drawable.rt_kmf, name = R.string.cd_kmf, authority = R.string.c_kmf, unit = R.string.u_kmf, sign = R.string.s_kmf, wikipedia = R.string.w_kmf),
        CodeResource(Code.KPW, R.drawable.rt_kpw, name = R.string.cd_kpw, authority = R.string.c_kpw, unit = R.string.u_kpw, sign = R.string.s_kpw, wikipedia = R.string.w_kpw),
        CodeResource(Code.KRW, R.drawable.rt_krw, name = R.string.cd_krw, authority = R.string.c_krw, unit = R.string.u_krw, sign = R.string.s_krw, wikipedia = R.string.w_krw),
        CodeResource(Code.KWD, R.drawable.rt_kwd, name = R.string.cd_kwd, authority = R.string.c_kwd, unit = R.string.u_kwd, sign = R.string.s_kwd, wikipedia = R.string.w_kwd),
        CodeResource(Code.KYD, R.drawable.rt_kyd, name = R.string.cd_kyd, authority = R.string.c_kyd, unit = R.string.u_kyd, sign = R.string.s_kyd, wikipedia = R.string.w_kyd),
        CodeResource(Code.KZT, R.drawable.rt_kzt, name = R.string.cd_kzt, authority = R.string.c_kzt, unit = R.string.u_kzt, sign = R.string.s_kzt, wikipedia = R.string.w_kzt),
        CodeResource(Code.LAK, R.drawable.rt_lak, name = R.string.cd_lak, authority = R.string.c_lak, unit = R.string.u_lak, sign = R.string.s_lak, wikipedia = R.string.w_lak),
        CodeResource(Code.LBP, R.drawable.rt_lbp, name = R.string.cd_lbp, authority = R.string.c_lbp, unit = R.string.u_lbp, sign = R.string.s_lbp, wikipedia = R.string.w_lbp),
        CodeResource(Code.LKR, R.drawable.rt_lkr, name = R.string.cd_lkr, authority = R.string.c_lkr, unit = R.string.u_lkr, sign = R.string.s_lkr, wikipedia = R.string.w_lkr),
        CodeResource(Code.LRD, R.drawable.rt_lrd, name = R.string.cd_lrd, authority = R.string.c_lrd, unit = R.string.u_lrd, sign = R.string.s_lrd, wikipedia = R.string.w_lrd),
        CodeResource(Code.LSL, R.drawable.rt_lsl, name = R.string.cd_lsl, authority = R.string.c_lsl, unit = R.string.u_lsl, sign = R.string.s_lsl, wikipedia = R.string.w_lsl),
        CodeResource(Code.LYD, R.drawable.rt_lyd, name = R.string.cd_lyd, authority = R.string.c_lyd, unit = R.string.u_lyd, sign = R.string.s_lyd, wikipedia = R.string.w_lyd),
        CodeResource(Code.MAD, R.drawable.rt_mad, name = R.string.cd_mad, authority = R.string.c_mad, unit = R.string.u_mad, sign = R.string.s_mad, wikipedia = R.string.w_mad),
        CodeResource(Code.MDL, R.drawable.rt_mdl, name = R.string.cd_mdl, authority = R.string.c_mdl, unit = R.string.u_mdl, sign = R.string.s_mdl, wikipedia = R.string.w_mdl),
        CodeResource(Code.MGA, R.drawable.rt_mga, name = R.string.cd_mga, authority = R.string.c_mga, unit = R.string.u_mga, sign = R.string.s_mga, wikipedia = R.string.w_mga),
        CodeResource(Code.MKD, R.drawable.rt_mkd, name = R.string.cd_mkd, authority = R.string.c_mkd, unit = R.string.u_mkd, sign = R.string.s_mkd, wikipedia = R.string.w_mkd),
        CodeResource(Code.MMK, R.drawable.rt_mmk, name = R.string.cd_mmk, authority = R.string.c_mmk, unit = R.string.u_mmk, sign = R.string.s_mmk, wikipedia = R.string.w_mmk),
        CodeResource(Code.MNT, R.drawable.rt_mnt, name = R.string.cd_mnt, authority = R.string.c_mnt, unit = R.string.u_mnt, sign = R.string.s_mnt, wikipedia = R.string.w_mnt),
        CodeResource(Code.MOP, R.drawable.rt_mop, name = R.string.cd_mop, authority = R.string.c_mop, unit = R.string.u_mop, sign = R.string.s_mop, wikipedia = R.string.w_mop),
        CodeResource(Code.MRU, R.drawable.rt_mru, name = R.string.cd_mru, authority = R.string.c_mru, unit = R.string.u_mru, sign = R.string.s_mru, wikipedia = R.string.w_mru),
        CodeResource(Code.MUR, R.drawable.rt_mur, name = R.string.cd_mur, authority = R.string.c_mur, unit = R.string.u_mur, sign = R.string.s_mur, wikipedia = R.string.w_mur),
        CodeResource(Code.MVR, R.drawable.rt_mvr, name = R.string.cd_mvr, authority = R.string.c_mvr, unit = R.string.u_mvr, sign = R.string.s_mvr, wikipedia = R.string.w_mvr),
        CodeResource(Code.MWK, R.drawable.rt_mwk, name = R.string.cd_mwk, authority = R.string.c_mwk, unit = R.string.u_mwk, sign = R.string.s_mwk, wikipedia = R.string.w_mwk),
        CodeResource(Code.MXN, R.drawable.rt_mxn, name = R.string.cd_mxn, authority = R.string.c_mxn, unit = R.string.u_mxn, sign = R.string.s_mxn, wikipedia = R.string.w_mxn),
        CodeResource(Code.MYR, R.drawable.rt_myr, name = R.string.cd_myr, authority = R.string.c_myr, unit = R.string.u_myr, sign = R.string.s_myr, wikipedia = R.string.w_myr),
        CodeResource(Code.MZN, R.drawable.rt_mzn, name = R.string.cd_mzn, authority = R.string.c_mzn, unit = R.string.u_mzn, sign = R.string.s_mzn, wikipedia = R.string.w_mzn),
        CodeResource(Code.NAD, R.drawable.rt_nad, name = R.string.cd_nad, authority = R.string.c_nad, unit = R.string.u_nad, sign = R.string.s_nad, wikipedia = R.string.w_nad),
        CodeResource(Code.NGN, R.drawable.rt_ngn, name = R.string.cd_ngn, authority = R.string.c_ngn, unit = R.string.u_ngn, sign = R.string.s_ngn, wikipedia = R.string.w_ngn),
        CodeResource(Code.NIO, R.drawable.rt_nio, name = R.string.cd_nio, authority = R.string.c_nio, unit = R.string.u_nio, sign = R.string.s_nio, wikipedia = R.string.w_nio),
        CodeResource(Code.NOK, R.drawable.rt_nok, name = R.string.cd_nok, authority = R.string.c_nok, unit = R.string.u_nok, sign = R.string.s_nok, wikipedia = R.string.w_nok),
        CodeResource(Code.NPR, R.drawable.rt_npr, name = R.string.cd_npr, authority = R.string.c_npr, unit = R.string.u_npr, sign = R.string.s_npr, wikipedia = R.string.w_npr),
        CodeResource(Code.NZD, R.drawable.rt_nzd, name = R.string.cd_nzd, authority = R.string.c_nzd, unit = R.string.u_nzd, sign = R.string.s_nzd, wikipedia = R.string.w_nzd),
        CodeResource(Code.OMR, R.drawable.rt_omr, name = R.string.cd_omr, authority = R.string.c_omr, unit = R.string.u_omr, sign = R.string.s_omr, wikipedia = R.string.w_omr),
        CodeResource(Code.PAB, R.drawable.rt_pab, name = R.string.cd_pab, authority = R.string.c_pab, unit = R.string.u_pab, sign = R.string.s_pab, wikipedia = R.string.w_pab),
        CodeResource(Code.PEN, R.drawable.rt_pen, name = R.string.cd_pen, authority = R.string.c_pen, unit = R.string.u_pen, sign = R.string.s_pen, wikipedia = R.string.w_pen),
        CodeResource(Code.PGK, R.drawable.rt_pgk, name = R.string.cd_pgk, authority = R.string.c_pgk, unit = R.string.u_pgk, sign = R.string.s_pgk, wikipedia = R.string.w_pgk),
        CodeResource(Code.PHP, R.drawable.rt_php, name = R.string.cd_php, authority = R.string.c_php, unit = R.string.u_php, sign = R.string.s_php, wikipedia = R.string.w_php),
        CodeResource(Code.PKR, R.drawable.rt_pkr, name = R.string.cd_pkr, authority = R.string.c_pkr, unit = R.string.u_pkr, sign = R.string.s_pkr, wikipedia = R.string.w_pkr),
        CodeResource(Code.PLN, R.drawable.rt_pln, name = R.string.cd_pln, authority = R.string.c_pln, unit = R.string.u_pln, sign = R.string.s_pln, wikipedia = R.string.w_pln),
        CodeResource(Code.PYG, R.drawable.rt_pyg, name = R.string.cd_pyg, authority = R.string.c_pyg, unit = R.string.u_pyg, sign = R.string.s_pyg, wikipedia = R.string.w_pyg),
        CodeResource(Code.QAR, R.drawable.rt_qar, name = R.string.cd_qar, authority = R.string.c_qar, unit = R.string.u_qar, sign = R.string.s_qar, wikipedia = R.string.w_qar),
        CodeResource(Code.RON, R.drawable.rt_ron, name = R.string.cd_ron, authority = R.string.c_ron, unit = R.string.u_ron, sign = R.string.s_ron, wikipedia = R.string.w_ron),
        CodeResource(Code.RSD, R.drawable.rt_rsd, name = R.string.cd_rsd, authority = R.string.c_rsd, unit = R.string.u_rsd, sign = R.string.s_rsd, wikipedia = R.string.w_rsd),
        CodeResource(Code.RUB, R.drawable.rt_rub, name = R.string.cd_rub, authority = R.string.c_rub, unit = R.string.u_rub, sign = R.string.s_rub, wikipedia = R.string.w_rub),
        CodeResource(Code.RWF, R.drawable.rt_rwf, name = R.string.cd_rwf, authority = R.string.c_rwf, unit = R.string.u_rwf, sign = R.string.s_rwf, wikipedia = R.string.w_rwf),
        CodeResource(Code.SAR, R.drawable.rt_sar, name = R.string.cd_sar, authority = R.string.c_sar, unit = R.string.u_sar, sign = R.string.s_sar, wikipedia = R.string.w_sar),
        CodeResource(Code.SBD, R.drawable.rt_sbd, name = R.string.cd_sbd, authority = R.string.c_sbd, unit = R.string.u_sbd, sign = R.string.s_sbd, wikipedia = R.string.w_sbd),
        CodeResource(Code.SCR, R.drawable.rt_scr, name = R.string.cd_scr, authority = R.string.c_scr, unit = R.string.u_scr, sign = R.string.s_scr, wikipedia = R.string.w_scr),
        CodeResource(Code.SDG, R.drawable.rt_sdg, name = R.string.cd_sdg, authority = R.string.c_sdg, unit = R.string.u_sdg, sign = R.string.s_sdg, wikipedia = R.string.w_sdg),
        CodeResource(Code.SEK, R.drawable.rt_sek, name = R.string.cd_sek, authority = R.string.c_sek, unit = R.string.u_sek, sign = R.string.s_sek, wikipedia = R.string.w_sek),
        CodeResource(Code.SGD, R.drawable.rt_sgd, name = R.string.cd_sgd, authority = R.string.c_sgd, unit = R.string.u_sgd, sign = R.string.s_sgd, wikipedia = R.string.w_sgd),
        CodeResource(Code.SHP, R.drawable.rt_shp, name = R.string.cd_shp, authority = R.string.c_shp, unit = R.string.u_shp, sign = R.string.s_shp, wikipedia = R.string.w_shp),
        CodeResource(Code.SLE, R.drawable.rt_sle, name = R.string.cd_sle, authority = R.string.c_sle, unit = R.string.u_sle, sign = R.string.s_sle, wikipedia = R.string.w_sle),
        CodeResource(Code.SOS, R.drawable.rt_sos, name = R.string.cd_sos, authority = R.string.c_sos, unit = R.string.u_sos, sign = R.string.s_sos, wikipedia = R.string.w_sos),
        CodeResource(Code.SRD, R.drawable.rt_srd, name = R.string.cd_srd, authority = R.string.c_srd, unit = R.string.u_srd, sign = R.string.s_srd, wikipedia = R.string.w_srd),
        CodeResource(Code.SSP, R.drawable.rt_ssp, name = R.string.cd_ssp, authority = R.string.c_ssp, unit = R.string.u_ssp, sign = R.string.s_ssp, wikipedia = R.string.w_ssp),
        CodeResource(Code.STN, R.drawable.rt_stn, name = R.string.cd_stn, authority = R.string.c_stn, unit = R.string.u_stn, sign = R.string.s_stn, wikipedia = R.string.w_stn),
        CodeResource(Code.SYP, R.drawable.rt_syp, name = R.string.cd_syp, authority = R.string.c_syp, unit = R.string.u_syp, sign = R.string.s_syp, wikipedia = R.string.w_syp),
        CodeResource(Code.SZL, R.drawable.rt_szl, name = R.string.cd_szl, authority = R.string.c_szl, unit = R.string.u_szl, sign = R.string.s_szl, wikipedia = R.string.w_szl),
        CodeResource(Code.THB, R.drawable.rt_thb, name = R.string.cd_thb, authority = R.string.c_thb, unit = R.string.u_thb, sign = R.string.s_thb, wikipedia = R.string.w_thb),
        CodeResource(Code.TJS, R.drawable.rt_tjs, name = R.string.cd_tjs, authority = R.string.c_tjs, unit = R.string.u_tjs, sign = R.string.s_tjs, wikipedia = R.string.w_tjs),
        CodeResource(Code.TMT, R.drawable.rt_tmt, name = R.string.cd_tmt, authority = R.string.c_tmt, unit = R.string.u_tmt, sign = R.string.s_tmt, wikipedia = R.string.w_tmt),
        CodeResource(Code.TND, R.drawable.rt_tnd, name = R.string.cd_tnd, authority = R.string.c_tnd, unit = R.string.u_tnd, sign = R.string.s_tnd, wikipedia = R.string.w_tnd),
        CodeResource(Code.TOP, R.drawable.rt_top, name = R.string.cd_top, authority = R.string.c_top, unit = R.string.u_top, sign = R.string.s_top, wikipedia = R.string.w_top),
        CodeResource(Code.TRY, R.drawable.rt_try, name = R.string.cd_try, authority = R.string.c_try, unit = R.string.u_try, sign = R.string.s_try, wikipedia = R.string.w_try),
        CodeResource(Code.TTD, R.drawable.rt_ttd, name = R.string.cd_ttd, authority = R.string.c_ttd, unit = R.string.u_ttd, sign = R.string.s_ttd, wikipedia = R.string.w_ttd),
        CodeResource(Code.TWD, R.drawable.rt_twd, name = R.string.cd_twd, authority = R.string.c_twd, unit = R.string.u_twd, sign = R.string.s_twd, wikipedia = R.string.w_twd),
        CodeResource(Code.TZS, R.drawable.rt_tzs, name = R.string.cd_tzs, authority = R.string.c_tzs, unit = R.string.u_tzs, sign = R.string.s_tzs, wikipedia = R.string.w_tzs),
        CodeResource(Code.UAH, R.drawable.rt_uah, name = R.string.cd_uah, authority = R.string.c_uah, unit = R.string.u_uah, sign = R.string.s_uah, wikipedia = R.string.w_uah),
        CodeResource(Code.UGX, R.drawable.rt_ugx, name = R.string.cd_ugx, authority = R.string.c_ugx, unit = R.string.u_ugx, sign = R.string.s_ugx, wikipedia = R.string.w_ugx),
        CodeResource(Code.USD, R.drawable.rt_usd, name = R.string.cd_usd, authority = R.string.c_usd, unit = R.string.u_usd, sign = R.string.s_usd, wikipedia = R.string.w_usd),
        CodeResource(Code.UYU, R.drawable.rt_uyu, name = R.string.cd_uyu, authority = R.string.c_uyu, unit = R.string.u_uyu, sign = R.string.s_uyu, wikipedia = R.string.w_uyu),
        CodeResource(Code.UZS, R.drawable.rt_uzs, name = R.string.cd_uzs, authority = R.string.c_uzs, unit = R.string.u_uzs, sign = R.string.s_uzs, wikipedia = R.string.w_uzs),
        CodeResource(Code.VED, R.drawable.rt_ved, name = R.string.cd_ved, authority = R.string.c_ved, unit = R.string.u_ved, sign = R.string.s_ved, wikipedia = R.string.w_ved),
        CodeResource(Code.VES, R.drawable.rt_ves, name = R.string.cd_ves, authority = R.string.c_ves, unit = R.string.u_ves, sign = R.string.s_ves, wikipedia = R.string.w_ves),
        CodeResource(Code.VND, R.drawable.rt_vnd, name = R.string.cd_vnd, authority = R.string.c_vnd, unit = R.string.u_vnd, sign = R.string.s_vnd, wikipedia = R.string.w_vnd),
        CodeResource(Code.VUV, R.drawable.rt_vuv, name = R.string.cd_vuv, authority = R.string.c_vuv, unit = R.string.u_vuv, sign = R.string.s_vuv, wikipedia = R.string.w_vuv),
        CodeResource(Code.WST, R.drawable.rt_wst, name = R.string.cd_wst, authority = R.string.c_wst, unit = R.string.u_wst, sign = R.string.s_wst, wikipedia = R.string.w_wst),
        CodeResource(Code.XAF, R.drawable.rt_xaf, name = R.string.cd_xaf, authority = R.string.c_xaf, unit = R.string.u_xaf, sign = R.string.s_xaf, wikipedia = R.string.w_xaf),
        CodeResource(Code.XCD, R.drawable.rt_xcd, name = R.string.cd_xcd, authority = R.string.c_xcd, unit = R.string.u_xcd, sign = R.string.s_xcd, wikipedia = R.string.w_xcd),
        CodeResource(Code.XOF, R.drawable.rt_xof, name = R.string.cd_xof, authority = R.string.c_xof, unit = R.string.u_xof, sign = R.string.s_xof, wikipedia = R.string.w_xof),
        CodeResource(Code.XPF, R.drawable.rt_xpf, name = R.string.cd_xpf, authority = R.string.c_xpf, unit = R.string.u_xpf, sign = R.string.s_xpf, wikipedia = R.string.w_xpf),
        CodeResource(Code.YER, R.drawable.rt_yer, name = R.string.cd_yer, authority = R.string.c_yer, unit = R.string.u_yer, sign = R.string.s_yer, wikipedia = R.string.w_yer),
        CodeResource(Code.ZAR, R.drawable.rt_zar, name = R.string.cd_zar, authority = R.string.c_zar, unit = R.string.u_zar, sign = R.string.s_zar, wikipedia = R.string.w_zar),
        CodeResource(Code.ZMW, R.drawable.rt_zmw, name = R.string.cd_zmw, authority = R.string.c_zmw, unit = R.string.u_zmw, sign = R.string.s_zmw, wikipedia = R.string.w_zmw),

        //endregion

        //region Precious metals

        CodeResource(Code.XAG, R.drawable.rt_xag, name = R.string.cd_xag, authority = R.string.c_xag, unit = R.string.u_xag, sign = R.string.s_xag, wikipedia = R.string.w_xag),
        CodeResource(Code.XAU, R.drawable.rt_xau, name = R.string.cd_xau, authority = R.string.c_xau, unit = R.string.u_xau, sign = R.string.s_xau, wikipedia = R.string.w_xau),
        CodeResource(Code.XPD, R.drawable.rt_xpd, name = R.string.cd_xpd, authority = R.string.c_xpd, unit = R.string.u_xpd, sign = R.string.s_xpd, wikipedia = R.string.w_xpd),
        CodeResource(Code.XPT, R.drawable.rt_xpt, name = R.string.cd_xpt, authority = R.string.c_xpt, unit = R.string.u_xpt, sign = R.string.s_xpt, wikipedia = R.string.w_xpt),

        CodeResource(Code.XAGG, R.drawable.rt_xag, name = R.string.cd_xagg, authority = R.string.c_xag, unit = R.string.u_xagg, sign = R.string.s_xagg, wikipedia = R.string.w_xag),
        CodeResource(Code.XAUG, R.drawable.rt_xau, name = R.string.cd_xaug, authority = R.string.c_xau, unit = R.string.u_xaug, sign = R.string.s_xaug, wikipedia = R.string.w_xau),
        CodeResource(Code.XPDG, R.drawable.rt_xpd, name = R.string.cd_xpdg, authority = R.string.c_xpd, unit = R.string.u_xpdg, sign = R.string.s_xpdg, wikipedia = R.string.w_xpd),
        CodeResource(Code.XPTG, R.drawable.rt_xpt, name = R.string.cd_xptg, authority = R.string.c_xpt, unit = R.string.u_xptg, sign = R.string.s_xptg, wikipedia = R.string.w_xpt),

        //endregion

        //region Other resources

        CodeResource(Code.XCP, R.drawable.rt_xcp, name = R.string.cd_xcp, authority = R.string.c_xcp, unit = R.string.u_xcp, sign = R.string.s_xcp, wikipedia = R.string.w_xcp),
        CodeResource(Code.XBZ, R.drawable.rt_xbz, name = R.string.cd_xbz, authority = R.string.c_xbz, unit = R.string.u_xbz, sign = R.string.s_xbz, wikipedia = R.string.w_xbz),
        CodeResource(Code.XCL, R.drawable.rt_xcl, name = R.string.cd_xcl, authority = R.string.c_xcl, unit = R.string.u_xcl, sign = R.string.s_xcl, wikipedia = R.string.w_xcl),

        //endregion

        //region Cryptocurrencies

        CodeResource(Code.ADA, R.drawable.rt_ada, name = R.string.cd_ada, authority = R.string.ccln_ada, unit = R.string.ccen_ada, sign = R.string.ccsm_ada, wikipedia = R.string.ccwk_ada),
        CodeResource(Code.BCH, R.drawable.rt_bch, name = R.string.cd_bch, authority = R.string.ccln_bch, unit = R.string.ccen_bch, sign = R.string.ccsm_bch, wikipedia = R.string.ccwk_bch),
        CodeResource(Code.BNB, R.drawable.rt_bnb, name = R.string.cd_bnb, authority = R.string.ccln_bnb, unit = R.string.ccen_bnb, sign = R.string.ccsm_bnb, wikipedia = R.string.ccwk_bnb),
        CodeResource(Code.BTC, R.drawable.rt_btc, name = R.string.cd_btc, authority = R.string.ccln_btc, unit = R.string.ccen_btc, sign = R.string.ccsm_btc, wikipedia = R.string.ccwk_btc),
        CodeResource(Code.DASH, R.drawable.rt_dash, name = R.string.cd_dash, authority = R.string.ccln_dash, unit = R.string.ccen_dash, sign = R.string.ccsm_dash, wikipedia = R.string.ccwk_dash),
        CodeResource(Code.DOGE, R.drawable.rt_doge, name = R.string.cd_doge, authority = R.string.ccln_doge, unit = R.string.ccen_doge, sign = R.string.ccsm_doge, wikipedia = R.string.ccwk_doge),
        CodeResource(Code.DOT, R.drawable.rt_dot, name = R.string.cd_dot, authority = R.string.ccln_dot, unit = R.string.ccen_dot, sign = R.string.ccsm_dot, wikipedia = R.string.ccwk_dot),
        CodeResource(Code.ETC, R.drawable.rt_etc, name = R.string.cd_etc, authority = R.string.ccln_etc, unit = R.string.ccen_etc, sign = R.string.ccsm_etc, wikipedia = R.string.ccwk_etc),
        CodeResource(Code.ETH, R.drawable.rt_eth, name = R.string.cd_eth, authority = R.string.ccln_eth, unit = R.string.ccen_eth, sign = R.string.ccsm_eth, wikipedia = R.string.ccwk_eth),
        CodeResource(Code.LINK, R.drawable.rt_link, name = R.string.cd_link, authority = R.string.ccln_link, unit = R.string.ccen_link, sign = R.string.ccsm_link, wikipedia = R.string.ccwk_link),
        CodeResource(Code.LTC, R.drawable.rt_ltc, name = R.string.cd_ltc, authority = R.string.ccln_ltc, unit = R.string.ccen_ltc, sign = R.string.ccsm_ltc, wikipedia = R.string.ccwk_ltc),
        CodeResource(Code.SOL, R.drawable.rt_sol, name = R.string.cd_sol, authority = R.string.ccln_sol, unit = R.string.ccen_sol, sign = R.string.ccsm_sol, wikipedia = R.string.ccwk_sol),
        CodeResource(Code.TRX, R.drawable.rt_trx, name = R.string.cd_trx, authority = R.string.ccln_trx, unit = R.string.ccen_trx, sign = R.string.ccsm_trx, wikipedia = R.string.ccwk_trx),
        CodeResource(Code.VET, R.drawable.rt_vet, name = R.string.cd_vet, authority = R.string.ccln_vet, unit = R.string.ccen_vet, sign = R.string.ccsm_vet, wikipedia = R.string.ccwk_vet),
        CodeResource(Code.XLM, R.drawable.rt_xlm, name = R.string.cd_xlm, authority = R.string.ccln_xlm, unit = R.string.ccen_xlm, sign = R.string.ccsm_xlm, wikipedia = R.string.ccwk_xlm),
        CodeResource(Code.XEM, R.drawable.rt_xem, name = R.string.cd_xem, authority = R.string.ccln_xem, unit = R.string.ccen_xem, sign = R.string.ccsm_xem, wikipedia = R.string.ccwk_xem),
        CodeResource(Code.XMR, R.drawable.rt_xmr, name = R.string.cd_xmr, authority = R.string.ccln_xmr, unit = R.string.ccen_xmr, sign = R.string.ccsm_xmr, wikipedia = R.string.ccwk_xmr),
        CodeResource(Code.XRP, R.drawable.rt_xrp, name = R.string.cd_xrp, authority = R.string.ccln_xrp, unit = R.string.ccen_xrp, sign = R.string.ccsm_xrp, wikipedia = R.string.ccwk_xrp),
        CodeResource(Code.ZEC, R.drawable.rt_zec, name = R.string.cd_zec, authority = R.string.ccln_zec, unit = R.string.ccen_zec, sign = R.string.ccsm_zec, wikipedia = R.string.ccwk_zec),

        //endregion

        //region Units of account and former currencies

        CodeResource(Code.CLF, R.drawable.rt_clf, name = R.string.cd_clf, authority = R.string.c_clf, unit = R.string.u_clf, sign = R.string.s_clf, wikipedia = R.string.w_clf),
        CodeResource(Code.MXV, R.drawable.rt_mxv, name = R.string.cd_mxv, authority = R.string.c_mxv, unit = R.string.u_mxv, sign = R.string.s_mxv, wikipedia = R.string.w_mxv),
        CodeResource(Code.XDR, R.drawable.rt_xdr, name = R.string.cd_xdr, authority = R.string.c_xdr, unit = R.string.u_xdr, sign = R.string.s_xdr, wikipedia = R.string.w_xdr),

        CodeResource(Code.ATS, R.drawable.rt_ats, name = R.string.cd_ats, authority = R.string.c_ats, unit = R.string.u_ats, sign = R.string.s_ats, wikipedia = R.string.w_ats),
        CodeResource(Code.BEF, R.drawable.rt_bef, name = R.string.cd_bef, authority = R.string.c_bef, unit = R.string.u_bef, sign = R.string.s_bef, wikipedia = R.string.w_bef),
        CodeResource(Code.CUC, R.drawable.rt_cuc, name = R.string.cd_cuc, authority = R.string.c_cuc, unit = R.string.u_cuc, sign = R.string.s_cuc, wikipedia = R.string.w_cuc),
        CodeResource(Code.CYP, R.drawable.rt_cyp, name = R.string.cd_cyp, authority = R.string.c_cyp, unit = R.string.u_cyp, sign = R.string.s_cyp, wikipedia = R.string.w_cyp),
        CodeResource(Code.DEM, R.drawable.rt_dem, name = R.string.cd_dem, authority = R.string.c_dem, unit = R.string.u_dem, sign = R.string.s_dem, wikipedia = R.string.w_dem),
        CodeResource(Code.ECS, R.drawable.rt_ecs, name = R.string.cd_ecs, authority = R.string.c_ecs, unit = R.string.u_ecs, sign = R.string.s_ecs, wikipedia = R.string.w_ecs),
        CodeResource(Code.EEK, R.drawable.rt_eek, name = R.string.cd_eek, authority = R.string.c_eek, unit = R.string.u_eek, sign = R.string.s_eek, wikipedia = R.string.w_eek),
        CodeResource(Code.ESP, R.drawable.rt_esp, name = R.string.cd_esp, authority = R.string.c_esp, unit = R.string.u_esp, sign = R.string.s_esp, wikipedia = R.string.w_esp),
        CodeResource(Code.FIM, R.drawable.rt_fim, name = R.string.cd_fim, authority = R.string.c_fim, unit = R.string.u_fim, sign = R.string.s_fim, wikipedia = R.string.w_fim),
        CodeResource(Code.FRF, R.drawable.rt_frf, name = R.string.cd_frf, authority = R.string.c_frf, unit = R.string.u_frf, sign = R.string.s_frf, wikipedia = R.string.w_frf),
        CodeResource(Code.GRD, R.drawable.rt_grd, name = R.string.cd_grd, authority = R.string.c_grd, unit = R.string.u_grd, sign = R.string.s_grd, wikipedia = R.string.w_grd),
        CodeResource(Code.IEP, R.drawable.rt_iep, name = R.string.cd_iep, authority = R.string.c_iep, unit = R.string.u_iep, sign = R.string.s_iep, wikipedia = R.string.w_iep),
        CodeResource(Code.ITL, R.drawable.rt_itl, name = R.string.cd_itl, authority = R.string.c_itl, unit = R.string.u_itl, sign = R.string.s_itl, wikipedia = R.string.w_itl),
        CodeResource(Code.LTL, R.drawable.rt_ltl, name = R.string.cd_ltl, authority = R.string.c_ltl, unit = R.string.u_ltl, sign = R.string.s_ltl, wikipedia = R.string.w_ltl),
        CodeResource(Code.LVL, R.drawable.rt_lvl, name = R.string.cd_lvl, authority = R.string.c_lvl, unit = R.string.u_lvl, sign = R.string.s_lvl, wikipedia = R.string.w_lvl),
        CodeResource(Code.LUF, R.drawable.rt_luf, name = R.string.cd_luf, authority = R.string.c_luf, unit = R.string.u_luf, sign = R.string.s_luf, wikipedia = R.string.w_luf),
        CodeResource(Code.MCF, R.drawable.rt_mcf, name = R.string.cd_mcf, authority = R.string.c_mcf, unit = R.string.u_mcf, sign = R.string.s_mcf, wikipedia = R.string.w_mcf),
        CodeResource(Code.MTL, R.drawable.rt_mtl, name = R.string.cd_mtl, authority = R.string.c_mtl, unit = R.string.u_mtl, sign = R.string.s_mtl, wikipedia = R.string.w_mtl),
        CodeResource(Code.NLG, R.drawable.rt_nlg, name = R.string.cd_nlg, authority = R.string.c_nlg, unit = R.string.u_nlg, sign = R.string.s_nlg, wikipedia = R.string.w_nlg),
        CodeResource(Code.PTE, R.drawable.rt_pte, name = R.string.cd_pte, authority = R.string.c_pte, unit = R.string.u_pte, sign = R.string.s_pte, wikipedia = R.string.w_pte),
        CodeResource(Code.SIT, R.drawable.rt_sit, name = R.string.cd_sit, authority = R.string.c_sit, unit = R.string.u_sit, sign = R.string.s_sit, wikipedia = R.string.w_sit),
        CodeResource(Code.SLL, R.drawable.rt_sll, name = R.string.cd_sll, authority = R.string.c_sll, unit = R.string.u_sll, sign = R.string.s_sll, wikipedia = R.string.w_sll),
        CodeResource(Code.SKK, R.drawable.rt_skk, name = R.string.cd_skk, authority = R.string.c_skk, unit = R.string.u_skk, sign = R.string.s_skk, wikipedia = R.string.w_skk),
        CodeResource(Code.SML, R.drawable.rt_sml, name = R.string.cd_sml, authority = R.string.c_sml, unit = R.string.u_sml, sign = R.string.s_sml, wikipedia = R.string.w_sml),
        CodeResource(Code.SVC, R.drawable.rt_svc, name = R.string.cd_svc, authority = R.string.c_svc, unit = R.string.u_svc, sign = R.string.s_svc, wikipedia = R.string.w_svc),
        CodeResource(Code.VAL, R.drawable.rt_val, name = R.string.cd_val, authority = R.string.c_val, unit = R.string.u_val, sign = R.string.s_val, wikipedia = R.string.w_val),

        //endregion

    )

    /**
     * Built by associateBy on code.name, so the map holds one entry per distinct name. If two rows
     * ever shared a name, the later row in the list would silently replace the earlier one. This
     * property must stay declared below resources, because Kotlin runs property initializers top
     * to bottom and the list has to exist before it is indexed. The map is built once, so each
     * lookup is a hash lookup instead of a scan of every row.
     */
    private val index = resources.associateBy { it.code.name }

    /**
     * Converts the code to its name and reads the prebuilt map, returning the stored row itself,
     * or null when no row has that name. For example, findByCode(Code.XAUG) returns the row whose
     * name is cd_xaug and whose icon is rt_xau, shared with Code.XAU, while findByCode(Code.XAU)
     * returns the row whose name is cd_xau. Callers must handle the null case, because the key set
     * is exactly the names listed in resources and nothing else.
     */
    override fun findByCode(code: Code): CodeResource? = index[code.name]
}
