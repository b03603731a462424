package net.torvitec.exchanger.resources

import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.code.Code

/**
 * Registry of the drawable and string resource ids for each supported Code, answering lookups from
 * a map built once when the instance is created.
 */
class AndroidCurrencyRegistry : CurrencyRegistry {

    /**
     * One row per Code, each tying that code to an icon and five strings: contentDescription,
     * displayName, unitName, unitsName and writtenName.
     */
    private val resources = listOf(

        //region Currencies

        CodeResource(Code.AED, R.drawable.rt_aed, contentDescription = R.string.cd_aed, displayName = R.string.c_aed, unitName = R.string.u_aed, unitsName = R.string.s_aed, writtenName = R.string.w_aed),
        CodeResource(Code.AFN, R.drawable.rt_afn, contentDescription = R.string.cd_afn, displayName = R.string.c_afn, unitName = R.string.u_afn, unitsName = R.string.s_afn, writtenName = R.string.w_afn),
        CodeResource(Code.ALL, R.drawable.rt_all, contentDescription = R.string.cd_all, displayName = R.string.c_all, unitName = R.string.u_all, unitsName = R.string.s_all, writtenName = R.string.w_all),
        CodeResource(Code.AMD, R.drawable.rt_amd, contentDescription = R.string.cd_amd, displayName = R.string.c_amd, unitName = R.string.u_amd, unitsName = R.string.s_amd, writtenName = R.string.w_amd),
        CodeResource(Code.ANG, R.drawable.rt_ang, contentDescription = R.string.cd_ang, displayName = R.string.c_ang, unitName = R.string.u_ang, unitsName = R.string.s_ang, writtenName = R.string.w_ang),
        CodeResource(Code.AOA, R.drawable.rt_aoa, contentDescription = R.string.cd_aoa, displayName = R.string.c_aoa, unitName = R.string.u_aoa, unitsName = R.string.s_aoa, writtenName = R.string.w_aoa),
        CodeResource(Code.ARS, R.drawable.rt_ars, contentDescription = R.string.cd_ars, displayName = R.string.c_ars, unitName = R.string.u_ars, unitsName = R.string.s_ars, writtenName = R.string.w_ars),
        CodeResource(Code.AUD, R.drawable.rt_aud, contentDescription = R.string.cd_aud, displayName = R.string.c_aud, unitName = R.string.u_aud, unitsName = R.string.s_aud, writtenName = R.string.w_aud),
        CodeResource(Code.AWG, R.drawable.rt_awg, contentDescription = R.string.cd_awg, displayName = R.string.c_awg, unitName = R.string.u_awg, unitsName = R.string.s_awg, writtenName = R.string.w_awg),
        CodeResource(Code.AZN, R.drawable.rt_azn, contentDescription = R.string.cd_azn, displayName = R.string.c_azn, unitName = R.string.u_azn, unitsName = R.string.s_azn, writtenName = R.string.w_azn),
        CodeResource(Code.BAM, R.drawable.rt_bam, contentDescription = R.string.cd_bam, displayName = R.string.c_bam, unitName = R.string.u_bam, unitsName = R.string.s_bam, writtenName = R.string.w_bam),
        CodeResource(Code.BBD, R.drawable.rt_bbd, contentDescription = R.string.cd_bbd, displayName = R.string.c_bbd, unitName = R.string.u_bbd, unitsName = R.string.s_bbd, writtenName = R.string.w_bbd),
        CodeResource(Code.BDT, R.drawable.rt_bdt, contentDescription = R.string.cd_bdt, displayName = R.string.c_bdt, unitName = R.string.u_bdt, unitsName = R.string.s_bdt, writtenName = R.string.w_bdt),
        CodeResource(Code.BGN, R.drawable.rt_bgn, contentDescription = R.string.cd_bgn, displayName = R.string.c_bgn, unitName = R.string.u_bgn, unitsName = R.string.s_bgn, writtenName = R.string.w_bgn),
        CodeResource(Code.BHD, R.drawable.rt_bhd, contentDescription = R.string.cd_bhd, displayName = R.string.c_bhd, unitName = R.string.u_bhd, unitsName = R.string.s_bhd, writtenName = R.string.w_bhd),
        CodeResource(Code.BIF, R.drawable.rt_bif, contentDescription = R.string.cd_bif, displayName = R.string.c_bif, unitName = R.string.u_bif, unitsName = R.string.s_bif, writtenName = R.string.w_bif),
        CodeResource(Code.BMD, R.drawable.rt_bmd, contentDescription = R.string.cd_bmd, displayName = R.string.c_bmd, unitName = R.string.u_bmd, unitsName = R.string.s_bmd, writtenName = R.string.w_bmd),
        CodeResource(Code.BND, R.drawable.rt_bnd, contentDescription = R.string.cd_bnd, displayName = R.string.c_bnd, unitName = R.string.u_bnd, unitsName = R.string.s_bnd, writtenName = R.string.w_bnd),
        CodeResource(Code.BOB, R.drawable.rt_bob, contentDescription = R.string.cd_bob, displayName = R.string.c_bob, unitName = R.string.u_bob, unitsName = R.string.s_bob, writtenName = R.string.w_bob),
        CodeResource(Code.BRL, R.drawable.rt_brl, contentDescription = R.string.cd_brl, displayName = R.string.c_brl, unitName = R.string.u_brl, unitsName = R.string.s_brl, writtenName = R.string.w_brl),
        CodeResource(Code.BSD, R.drawable.rt_bsd, contentDescription = R.string.cd_bsd, displayName = R.string.c_bsd, unitName = R.string.u_bsd, unitsName = R.string.s_bsd, writtenName = R.string.w_bsd),
        CodeResource(Code.BTN, R.drawable.rt_btn, contentDescription = R.string.cd_btn, displayName = R.string.c_btn, unitName = R.string.u_btn, unitsName = R.string.s_btn, writtenName = R.string.w_btn),
        CodeResource(Code.BWP, R.drawable.rt_bwp, contentDescription = R.string.cd_bwp, displayName = R.string.c_bwp, unitName = R.string.u_bwp, unitsName = R.string.s_bwp, writtenName = R.string.w_bwp),
        CodeResource(Code.BYN, R.drawable.rt_byn, contentDescription = R.string.cd_byn, displayName = R.string.c_byn, unitName = R.string.u_byn, unitsName = R.string.s_byn, writtenName = R.string.w_byn),
        CodeResource(Code.BZD, R.drawable.rt_bzd, contentDescription = R.string.cd_bzd, displayName = R.string.c_bzd, unitName = R.string.u_bzd, unitsName = R.string.s_bzd, writtenName = R.string.w_bzd),
        CodeResource(Code.CAD, R.drawable.rt_cad, contentDescription = R.string.cd_cad, displayName = R.string.c_cad, unitName = R.string.u_cad, unitsName = R.string.s_cad, writtenName = R.string.w_cad),
        CodeResource(Code.CDF, R.drawable.rt_cdf, contentDescription = R.string.cd_cdf, displayName = R.string.c_cdf, unitName = R.string.u_cdf, unitsName = R.string.s_cdf, writtenName = R.string.w_cdf),
        CodeResource(Code.CHF, R.drawable.rt_chf, contentDescription = R.string.cd_chf, displayName = R.string.c_chf, unitName = R.string.u_chf, unitsName = R.string.s_chf, writtenName = R.string.w_chf),
        CodeResource(Code.CLP, R.drawable.rt_clp, contentDescription = R.string.cd_clp, displayName = R.string.c_clp, unitName = R.string.u_clp, unitsName = R.string.s_clp, writtenName = R.string.w_clp),
        CodeResource(Code.CNY, R.drawable.rt_cny, contentDescription = R.string.cd_cny, displayName = R.string.c_cny, unitName = R.string.u_cny, unitsName = R.string.s_cny, writtenName = R.string.w_cny),
        CodeResource(Code.COP, R.drawable.rt_cop, contentDescription = R.string.cd_cop, displayName = R.string.c_cop, unitName = R.string.u_cop, unitsName = R.string.s_cop, writtenName = R.string.w_cop),
        CodeResource(Code.CRC, R.drawable.rt_crc, contentDescription = R.string.cd_crc, displayName = R.string.c_crc, unitName = R.string.u_crc, unitsName = R.string.s_crc, writtenName = R.string.w_crc),
        CodeResource(Code.CUP, R.drawable.rt_cup, contentDescription = R.string.cd_cup, displayName = R.string.c_cup, unitName = R.string.u_cup, unitsName = R.string.s_cup, writtenName = R.string.w_cup),
        CodeResource(Code.CVE, R.drawable.rt_cve, contentDescription = R.string.cd_cve, displayName = R.string.c_cve, unitName = R.string.u_cve, unitsName = R.string.s_cve, writtenName = R.string.w_cve),
        CodeResource(Code.CZK, R.drawable.rt_czk, contentDescription = R.string.cd_czk, displayName = R.string.c_czk, unitName = R.string.u_czk, unitsName = R.string.s_czk, writtenName = R.string.w_czk),
        CodeResource(Code.DJF, R.drawable.rt_djf, contentDescription = R.string.cd_djf, displayName = R.string.c_djf, unitName = R.string.u_djf, unitsName = R.string.s_djf, writtenName = R.string.w_djf),
        CodeResource(Code.DKK, R.drawable.rt_dkk, contentDescription = R.string.cd_dkk, displayName = R.string.c_dkk, unitName = R.string.u_dkk, unitsName = R.string.s_dkk, writtenName = R.string.w_dkk),
        CodeResource(Code.DOP, R.drawable.rt_dop, contentDescription = R.string.cd_dop, displayName = R.string.c_dop, unitName = R.string.u_dop, unitsName = R.string.s_dop, writtenName = R.string.w_dop),
        CodeResource(Code.DZD, R.drawable.rt_dzd, contentDescription = R.string.cd_dzd, displayName = R.string.c_dzd, unitName = R.string.u_dzd, unitsName = R.string.s_dzd, writtenName = R.string.w_dzd),
        CodeResource(Code.EGP, R.drawable.rt_egp, contentDescription = R.string.cd_egp, displayName = R.string.c_egp, unitName = R.string.u_egp, unitsName = R.string.s_egp, writtenName = R.string.w_egp),
        CodeResource(Code.ERN, R.drawable.rt_ern, contentDescription = R.string.cd_ern, displayName = R.string.c_ern, unitName = R.string.u_ern, unitsName = R.string.s_ern, writtenName = R.string.w_ern),
        CodeResource(Code.ETB, R.drawable.rt_etb, contentDescription = R.string.cd_etb, displayName = R.string.c_etb, unitName = R.string.u_etb, unitsName = R.string.s_etb, writtenName = R.string.w_etb),
        CodeResource(Code.EUR, R.drawable.rt_eur, contentDescription = R.string.cd_eur, displayName = R.string.c_eur, unitName = R.string.u_eur, unitsName = R.string.s_eur, writtenName = R.string.w_eur),
        CodeResource(Code.FJD, R.drawable.rt_fjd, contentDescription = R.string.cd_fjd, displayName = R.string.c_fjd, unitName = R.string.u_fjd, unitsName = R.string.s_fjd, writtenName = R.string.w_fjd),
        CodeResource(Code.FKP, R.drawable.rt_fkp, contentDescription = R.string.cd_fkp, displayName = R.string.c_fkp, unitName = R.string.u_fkp, unitsName = R.string.s_fkp, writtenName = R.string.w_fkp),
        CodeResource(Code.GBP, R.drawable.rt_gbp, contentDescription = R.string.cd_gbp, displayName = R.string.c_gbp, unitName = R.string.u_gbp, unitsName = R.string.s_gbp, writtenName = R.string.w_gbp),
        CodeResource(Code.GEL, R.drawable.rt_gel, contentDescription = R.string.cd_gel, displayName = R.string.c_gel, unitName = R.string.u_gel, unitsName = R.string.s_gel, writtenName = R.string.w_gel),
        CodeResource(Code.GHS, R.drawable.rt_ghs, contentDescription = R.string.cd_ghs, displayName = R.string.c_ghs, unitName = R.string.u_ghs, unitsName = R.string.s_ghs, writtenName = R.string.w_ghs),
        CodeResource(Code.GIP, R.drawable.rt_gip, contentDescription = R.string.cd_gip, displayName = R.string.c_gip, unitName = R.string.u_gip, unitsName = R.string.s_gip, writtenName = R.string.w_gip),
        CodeResource(Code.GMD, R.drawable.rt_gmd, contentDescription = R.string.cd_gmd, displayName = R.string.c_gmd, unitName = R.string.u_gmd, unitsName = R.string.s_gmd, writtenName = R.string.w_gmd),
        CodeResource(Code.GNF, R.drawable.rt_gnf, contentDescription = R.string.cd_gnf, displayName = R.string.c_gnf, unitName = R.string.u_gnf, unitsName = R.string.s_gnf, writtenName = R.string.w_gnf),
        CodeResource(Code.GTQ, R.drawable.rt_gtq, contentDescription = R.string.cd_gtq, displayName = R.string.c_gtq, unitName = R.string.u_gtq, unitsName = R.string.s_gtq, writtenName = R.string.w_gtq),
        CodeResource(Code.GYD, R.drawable.rt_gyd, contentDescription = R.string.cd_gyd, displayName = R.string.c_gyd, unitName = R.string.u_gyd, unitsName = R.string.s_gyd, writtenName = R.string.w_gyd),
        CodeResource(Code.HKD, R.drawable.rt_hkd, contentDescription = R.string.cd_hkd, displayName = R.string.c_hkd, unitName = R.string.u_hkd, unitsName = R.string.s_hkd, writtenName = R.string.w_hkd),
        CodeResource(Code.HNL, R.drawable.rt_hnl, contentDescription = R.string.cd_hnl, displayName = R.string.c_hnl, unitName = R.string.u_hnl, unitsName = R.string.s_hnl, writtenName = R.string.w_hnl),
        CodeResource(Code.HRK, R.drawable.rt_hrk, contentDescription = R.string.cd_hrk, displayName = R.string.c_hrk, unitName = R.string.u_hrk, unitsName = R.string.s_hrk, writtenName = R.string.w_hrk),
        CodeResource(Code.HTG, R.drawable.rt_htg, contentDescription = R.string.cd_htg, displayName = R.string.c_htg, unitName = R.string.u_htg, unitsName = R.string.s_htg, writtenName = R.string.w_htg),
        CodeResource(Code.HUF, R.drawable.rt_huf, contentDescription = R.string.cd_huf, displayName = R.string.c_huf, unitName = R.string.u_huf, unitsName = R.string.s_huf, writtenName = R.string.w_huf),
        CodeResource(Code.IDR, R.drawable.rt_idr, contentDescription = R.string.cd_idr, displayName = R.string.c_idr, unitName = R.string.u_idr, unitsName = R.string.s_idr, writtenName = R.string.w_idr),
        CodeResource(Code.ILS, R.drawable.rt_ils, contentDescription = R.string.cd_ils, displayName = R.string.c_ils, unitName = R.string.u_ils, unitsName = R.string.s_ils, writtenName = R.string.w_ils),
        CodeResource(Code.INR, R.drawable.rt_inr, contentDescription = R.string.cd_inr, displayName = R.string.c_inr, unitName = R.string.u_inr, unitsName = R.string.s_inr, writtenName = R.string.w_inr),
        CodeResource(Code.IQD, R.drawable.rt_iqd, contentDescription = R.string.cd_iqd, displayName = R.string.c_iqd, unitName = R.string.u_iqd, unitsName = R.string.s_iqd, writtenName = R.string.w_iqd),
        CodeResource(Code.IRR, R.drawable.rt_irr, contentDescription = R.string.cd_irr, displayName = R.string.c_irr, unitName = R.string.u_irr, unitsName = R.string.s_irr, writtenName = R.string.w_irr),
        CodeResource(Code.ISK, R.drawable.rt_isk, contentDescription = R.string.cd_isk, displayName = R.string.c_isk, unitName = R.string.u_isk, unitsName = R.string.s_isk, writtenName = R.string.w_isk),
        CodeResource(Code.JMD, R.drawable.rt_jmd, contentDescription = R.string.cd_jmd, displayName = R.string.c_jmd, unitName = R.string.u_jmd, unitsName = R.string.s_jmd, writtenName = R.string.w_jmd),
        CodeResource(Code.JOD, R.drawable.rt_jod, contentDescription = R.string.cd_jod, displayName = R.string.c_jod, unitName = R.string.u_jod, unitsName = R.string.s_jod, writtenName = R.string.w_jod),
        CodeResource(Code.JPY, R.drawable.rt_jpy, contentDescription = R.string.cd_jpy, displayName = R.string.c_jpy, unitName = R.string.u_jpy, unitsName = R.string.s_jpy, writtenName = R.string.w_jpy),
        CodeResource(Code.KES, R.drawable.rt_kes, contentDescription = R.string.cd_kes, displayName = R.string.c_kes, unitName = R.string.u_kes, unitsName = R.string.s_kes, writtenName = R.string.w_kes),
        CodeResource(Code.KGS, R.drawable.rt_kgs, contentDescription = R.string.cd_kgs, displayName = R.string.c_kgs, unitName = R.string.u_kgs, unitsName = R.string.s_kgs, writtenName = R.string.w_kgs),
        CodeResource(Code.KHR, R.drawable.rt_khr, contentDescription = R.string.cd_khr, displayName = R.string.c_khr, unitName = R.string.u_khr, unitsName = R.string.s_khr, writtenName = R.string.w_khr),
        CodeResource(Code.KMF, R.drawable.rt_kmf, contentDescription = R.string.cd_kmf, displayName = R.string.c_kmf, unitName = R.string.u_kmf, unitsName = R.string.s_kmf, writtenName = R.string.w_kmf),
        CodeResource(Code.KPW, R.drawable.rt_kpw, contentDescription = R.string.cd_kpw, displayName = R.string.c_kpw, unitName = R.string.u_kpw, unitsName = R.string.s_kpw, writtenName = R.string.w_kpw),
        CodeResource(Code.KRW, R.drawable.rt_krw, contentDescription = R.string.cd_krw, displayName = R.string.c_krw, unitName = R.string.u_krw, unitsName = R.string.s_krw, writtenName = R.string.w_krw),
        CodeResource(Code.KWD, R.drawable.rt_kwd, contentDescription = R.string.cd_kwd, displayName = R.string.c_kwd, unitName = R.string.u_kwd, unitsName = R.string.s_kwd, writtenName = R.string.w_kwd),
        CodeResource(Code.KYD, R.drawable.rt_kyd, contentDescription = R.string.cd_kyd, displayName = R.string.c_kyd, unitName = R.string.u_kyd, unitsName = R.string.s_kyd, writtenName = R.string.w_kyd),
        CodeResource(Code.KZT, R.drawable.rt_kzt, contentDescription = R.string.cd_kzt, displayName = R.string.c_kzt, unitName = R.string.u_kzt, unitsName = R.string.s_kzt, writtenName = R.string.w_kzt),
        CodeResource(Code.LAK, R.drawable.rt_lak, contentDescription = R.string.cd_lak, displayName = R.string.c_lak, unitName = R.string.u_lak, unitsName = R.string.s_lak, writtenName = R.string.w_lak),
        CodeResource(Code.LBP, R.drawable.rt_lbp, contentDescription = R.string.cd_lbp, displayName = R.string.c_lbp, unitName = R.string.u_lbp, unitsName = R.string.s_lbp, writtenName = R.string.w_lbp),
        CodeResource(Code.LKR, R.drawable.rt_lkr, contentDescription = R.string.cd_lkr, displayName = R.string.c_lkr, unitName = R.string.u_lkr, unitsName = R.string.s_lkr, writtenName = R.string.w_lkr),
        CodeResource(Code.LRD, R.drawable.rt_lrd, contentDescription = R.string.cd_lrd, displayName = R.string.c_lrd, unitName = R.string.u_lrd, unitsName = R.string.s_lrd, writtenName = R.string.w_lrd),
        CodeResource(Code.LSL, R.drawable.rt_lsl, contentDescription = R.string.cd_lsl, displayName = R.string.c_lsl, unitName = R.string.u_lsl, unitsName = R.string.s_lsl, writtenName = R.string.w_lsl),
        CodeResource(Code.LYD, R.drawable.rt_lyd, contentDescription = R.string.cd_lyd, displayName = R.string.c_lyd, unitName = R.string.u_lyd, unitsName = R.string.s_lyd, writtenName = R.string.w_lyd),
        CodeResource(Code.MAD, R.drawable.rt_mad, contentDescription = R.string.cd_mad, displayName = R.string.c_mad, unitName = R.string.u_mad, unitsName = R.string.s_mad, writtenName = R.string.w_mad),
        CodeResource(Code.MDL, R.drawable.rt_mdl, contentDescription = R.string.cd_mdl, displayName = R.string.c_mdl, unitName = R.string.u_mdl, unitsName = R.string.s_mdl, writtenName = R.string.w_mdl),
        CodeResource(Code.MGA, R.drawable.rt_mga, contentDescription = R.string.cd_mga, displayName = R.string.c_mga, unitName = R.string.u_mga, unitsName = R.string.s_mga, writtenName = R.string.w_mga),
        CodeResource(Code.MKD, R.drawable.rt_mkd, contentDescription = R.string.cd_mkd, displayName = R.string.c_mkd, unitName = R.string.u_mkd, unitsName = R.string.s_mkd, writtenName = R.string.w_mkd),
        CodeResource(Code.MMK, R.drawable.rt_mmk, contentDescription = R.string.cd_mmk, displayName = R.string.c_mmk, unitName = R.string.u_mmk, unitsName = R.string.s_mmk, writtenName = R.string.w_mmk),
        CodeResource(Code.MNT, R.drawable.rt_mnt, contentDescription = R.string.cd_mnt, displayName = R.string.c_mnt, unitName = R.string.u_mnt, unitsName = R.string.s_mnt, writtenName = R.string.w_mnt),
        CodeResource(Code.MOP, R.drawable.rt_mop, contentDescription = R.string.cd_mop, displayName = R.string.c_mop, unitName = R.string.u_mop, unitsName = R.string.s_mop, writtenName = R.string.w_mop),
        CodeResource(Code.MRU, R.drawable.rt_mru, contentDescription = R.string.cd_mru, displayName = R.string.c_mru, unitName = R.string.u_mru, unitsName = R.string.s_mru, writtenName = R.string.w_mru),
        CodeResource(Code.MUR, R.drawable.rt_mur, contentDescription = R.string.cd_mur, displayName = R.string.c_mur, unitName = R.string.u_mur, unitsName = R.string.s_mur, writtenName = R.string.w_mur),
        CodeResource(Code.MVR, R.drawable.rt_mvr, contentDescription = R.string.cd_mvr, displayName = R.string.c_mvr, unitName = R.string.u_mvr, unitsName = R.string.s_mvr, writtenName = R.string.w_mvr),
        CodeResource(Code.MWK, R.drawable.rt_mwk, contentDescription = R.string.cd_mwk, displayName = R.string.c_mwk, unitName = R.string.u_mwk, unitsName = R.string.s_mwk, writtenName = R.string.w_mwk),
        CodeResource(Code.MXN, R.drawable.rt_mxn, contentDescription = R.string.cd_mxn, displayName = R.string.c_mxn, unitName = R.string.u_mxn, unitsName = R.string.s_mxn, writtenName = R.string.w_mxn),
        CodeResource(Code.MYR, R.drawable.rt_myr, contentDescription = R.string.cd_myr, displayName = R.string.c_myr, unitName = R.string.u_myr, unitsName = R.string.s_myr, writtenName = R.string.w_myr),
        CodeResource(Code.MZN, R.drawable.rt_mzn, contentDescription = R.string.cd_mzn, displayName = R.string.c_mzn, unitName = R.string.u_mzn, unitsName = R.string.s_mzn, writtenName = R.string.w_mzn),
        CodeResource(Code.NAD, R.drawable.rt_nad, contentDescription = R.string.cd_nad, displayName = R.string.c_nad, unitName = R.string.u_nad, unitsName = R.string.s_nad, writtenName = R.string.w_nad),
        CodeResource(Code.NGN, R.drawable.rt_ngn, contentDescription = R.string.cd_ngn, displayName = R.string.c_ngn, unitName = R.string.u_ngn, unitsName = R.string.s_ngn, writtenName = R.string.w_ngn),
        CodeResource(Code.NIO, R.drawable.rt_nio, contentDescription = R.string.cd_nio, displayName = R.string.c_nio, unitName = R.string.u_nio, unitsName = R.string.s_nio, writtenName = R.string.w_nio),
        CodeResource(Code.NOK, R.drawable.rt_nok, contentDescription = R.string.cd_nok, displayName = R.string.c_nok, unitName = R.string.u_nok, unitsName = R.string.s_nok, writtenName = R.string.w_nok),
        CodeResource(Code.NPR, R.drawable.rt_npr, contentDescription = R.string.cd_npr, displayName = R.string.c_npr, unitName = R.string.u_npr, unitsName = R.string.s_npr, writtenName = R.string.w_npr),
        CodeResource(Code.NZD, R.drawable.rt_nzd, contentDescription = R.string.cd_nzd, displayName = R.string.c_nzd, unitName = R.string.u_nzd, unitsName = R.string.s_nzd, writtenName = R.string.w_nzd),
        CodeResource(Code.OMR, R.drawable.rt_omr, contentDescription = R.string.cd_omr, displayName = R.string.c_omr, unitName = R.string.u_omr, unitsName = R.string.s_omr, writtenName = R.string.w_omr),
        CodeResource(Code.PAB, R.drawable.rt_pab, contentDescription = R.string.cd_pab, displayName = R.string.c_pab, unitName = R.string.u_pab, unitsName = R.string.s_pab, writtenName = R.string.w_pab),
        CodeResource(Code.PEN, R.drawable.rt_pen, contentDescription = R.string.cd_pen, displayName = R.string.c_pen, unitName = R.string.u_pen, unitsName = R.string.s_pen, writtenName = R.string.w_pen),
        CodeResource(Code.PGK, R.drawable.rt_pgk, contentDescription = R.string.cd_pgk, displayName = R.string.c_pgk, unitName = R.string.u_pgk, unitsName = R.string.s_pgk, writtenName = R.string.w_pgk),
        CodeResource(Code.PHP, R.drawable.rt_php, contentDescription = R.string.cd_php, displayName = R.string.c_php, unitName = R.string.u_php, unitsName = R.string.s_php, writtenName = R.string.w_php),
        CodeResource(Code.PKR, R.drawable.rt_pkr, contentDescription = R.string.cd_pkr, displayName = R.string.c_pkr, unitName = R.string.u_pkr, unitsName = R.string.s_pkr, writtenName = R.string.w_pkr),
        CodeResource(Code.PLN, R.drawable.rt_pln, contentDescription = R.string.cd_pln, displayName = R.string.c_pln, unitName = R.string.u_pln, unitsName = R.string.s_pln, writtenName = R.string.w_pln),
        CodeResource(Code.PYG, R.drawable.rt_pyg, contentDescription = R.string.cd_pyg, displayName = R.string.c_pyg, unitName = R.string.u_pyg, unitsName = R.string.s_pyg, writtenName = R.string.w_pyg),
        CodeResource(Code.QAR, R.drawable.rt_qar, contentDescription = R.string.cd_qar, displayName = R.string.c_qar, unitName = R.string.u_qar, unitsName = R.string.s_qar, writtenName = R.string.w_qar),
        CodeResource(Code.RON, R.drawable.rt_ron, contentDescription = R.string.cd_ron, displayName = R.string.c_ron, unitName = R.string.u_ron, unitsName = R.string.s_ron, writtenName = R.string.w_ron),
        CodeResource(Code.RSD, R.drawable.rt_rsd, contentDescription = R.string.cd_rsd, displayName = R.string.c_rsd, unitName = R.string.u_rsd, unitsName = R.string.s_rsd, writtenName = R.string.w_rsd),
        CodeResource(Code.RUB, R.drawable.rt_rub, contentDescription = R.string.cd_rub, displayName = R.string.c_rub, unitName = R.string.u_rub, unitsName = R.string.s_rub, writtenName = R.string.w_rub),
        CodeResource(Code.RWF, R.drawable.rt_rwf, contentDescription = R.string.cd_rwf, displayName = R.string.c_rwf, unitName = R.string.u_rwf, unitsName = R.string.s_rwf, writtenName = R.string.w_rwf),
        CodeResource(Code.SAR, R.drawable.rt_sar, contentDescription = R.string.cd_sar, displayName = R.string.c_sar, unitName = R.string.u_sar, unitsName = R.string.s_sar, writtenName = R.string.w_sar),
        CodeResource(Code.SBD, R.drawable.rt_sbd, contentDescription = R.string.cd_sbd, displayName = R.string.c_sbd, unitName = R.string.u_sbd, unitsName = R.string.s_sbd, writtenName = R.string.w_sbd),
        CodeResource(Code.SCR, R.drawable.rt_scr, contentDescription = R.string.cd_scr, displayName = R.string.c_scr, unitName = R.string.u_scr, unitsName = R.string.s_scr, writtenName = R.string.w_scr),
        CodeResource(Code.SDG, R.drawable.rt_sdg, contentDescription = R.string.cd_sdg, displayName = R.string.c_sdg, unitName = R.string.u_sdg, unitsName = R.string.s_sdg, writtenName = R.string.w_sdg),
        CodeResource(Code.SEK, R.drawable.rt_sek, contentDescription = R.string.cd_sek, displayName = R.string.c_sek, unitName = R.string.u_sek, unitsName = R.string.s_sek, writtenName = R.string.w_sek),
        CodeResource(Code.SGD, R.drawable.rt_sgd, contentDescription = R.string.cd_sgd, displayName = R.string.c_sgd, unitName = R.string.u_sgd, unitsName = R.string.s_sgd, writtenName = R.string.w_sgd),
        CodeResource(Code.SHP, R.drawable.rt_shp, contentDescription = R.string.cd_shp, displayName = R.string.c_shp, unitName = R.string.u_shp, unitsName = R.string.s_shp, writtenName = R.string.w_shp),
        CodeResource(Code.SLE, R.drawable.rt_sle, contentDescription = R.string.cd_sle, displayName = R.string.c_sle, unitName = R.string.u_sle, unitsName = R.string.s_sle, writtenName = R.string.w_sle),
        CodeResource(Code.SOS, R.drawable.rt_sos, contentDescription = R.string.cd_sos, displayName = R.string.c_sos, unitName = R.string.u_sos, unitsName = R.string.s_sos, writtenName = R.string.w_sos),
        CodeResource(Code.SRD, R.drawable.rt_srd, contentDescription = R.string.cd_srd, displayName = R.string.c_srd, unitName = R.string.u_srd, unitsName = R.string.s_srd, writtenName = R.string.w_srd),
        CodeResource(Code.SSP, R.drawable.rt_ssp, contentDescription = R.string.cd_ssp, displayName = R.string.c_ssp, unitName = R.string.u_ssp, unitsName = R.string.s_ssp, writtenName = R.string.w_ssp),
        CodeResource(Code.STN, R.drawable.rt_stn, contentDescription = R.string.cd_stn, displayName = R.string.c_stn, unitName = R.string.u_stn, unitsName = R.string.s_stn, writtenName = R.string.w_stn),
        CodeResource(Code.SYP, R.drawable.rt_syp, contentDescription = R.string.cd_syp, displayName = R.string.c_syp, unitName = R.string.u_syp, unitsName = R.string.s_syp, writtenName = R.string.w_syp),
        CodeResource(Code.SZL, R.drawable.rt_szl, contentDescription = R.string.cd_szl, displayName = R.string.c_szl, unitName = R.string.u_szl, unitsName = R.string.s_szl, writtenName = R.string.w_szl),
        CodeResource(Code.THB, R.drawable.rt_thb, contentDescription = R.string.cd_thb, displayName = R.string.c_thb, unitName = R.string.u_thb, unitsName = R.string.s_thb, writtenName = R.string.w_thb),
        CodeResource(Code.TJS, R.drawable.rt_tjs, contentDescription = R.string.cd_tjs, displayName = R.string.c_tjs, unitName = R.string.u_tjs, unitsName = R.string.s_tjs, writtenName = R.string.w_tjs),
        CodeResource(Code.TMT, R.drawable.rt_tmt, contentDescription = R.string.cd_tmt, displayName = R.string.c_tmt, unitName = R.string.u_tmt, unitsName = R.string.s_tmt, writtenName = R.string.w_tmt),
        CodeResource(Code.TND, R.drawable.rt_tnd, contentDescription = R.string.cd_tnd, displayName = R.string.c_tnd, unitName = R.string.u_tnd, unitsName = R.string.s_tnd, writtenName = R.string.w_tnd),
        CodeResource(Code.TOP, R.drawable.rt_top, contentDescription = R.string.cd_top, displayName = R.string.c_top, unitName = R.string.u_top, unitsName = R.string.s_top, writtenName = R.string.w_top),
        CodeResource(Code.TRY, R.drawable.rt_try, contentDescription = R.string.cd_try, displayName = R.string.c_try, unitName = R.string.u_try, unitsName = R.string.s_try, writtenName = R.string.w_try),
        CodeResource(Code.TTD, R.drawable.rt_ttd, contentDescription = R.string.cd_ttd, displayName = R.string.c_ttd, unitName = R.string.u_ttd, unitsName = R.string.s_ttd, writtenName = R.string.w_ttd),
        CodeResource(Code.TWD, R.drawable.rt_twd, contentDescription = R.string.cd_twd, displayName = R.string.c_twd, unitName = R.string.u_twd, unitsName = R.string.s_twd, writtenName = R.string.w_twd),
        CodeResource(Code.TZS, R.drawable.rt_tzs, contentDescription = R.string.cd_tzs, displayName = R.string.c_tzs, unitName = R.string.u_tzs, unitsName = R.string.s_tzs, writtenName = R.string.w_tzs),
        CodeResource(Code.UAH, R.drawable.rt_uah, contentDescription = R.string.cd_uah, displayName = R.string.c_uah, unitName = R.string.u_uah, unitsName = R.string.s_uah, writtenName = R.string.w_uah),
        CodeResource(Code.UGX, R.drawable.rt_ugx, contentDescription = R.string.cd_ugx, displayName = R.string.c_ugx, unitName = R.string.u_ugx, unitsName = R.string.s_ugx, writtenName = R.string.w_ugx),
        CodeResource(Code.USD, R.drawable.rt_usd, contentDescription = R.string.cd_usd, displayName = R.string.c_usd, unitName = R.string.u_usd, unitsName = R.string.s_usd, writtenName = R.string.w_usd),
        CodeResource(Code.UYU, R.drawable.rt_uyu, contentDescription = R.string.cd_uyu, displayName = R.string.c_uyu, unitName = R.string.u_uyu, unitsName = R.string.s_uyu, writtenName = R.string.w_uyu),
        CodeResource(Code.UZS, R.drawable.rt_uzs, contentDescription = R.string.cd_uzs, displayName = R.string.c_uzs, unitName = R.string.u_uzs, unitsName = R.string.s_uzs, writtenName = R.string.w_uzs),
        CodeResource(Code.VED, R.drawable.rt_ved, contentDescription = R.string.cd_ved, displayName = R.string.c_ved, unitName = R.string.u_ved, unitsName = R.string.s_ved, writtenName = R.string.w_ved),
        CodeResource(Code.VES, R.drawable.rt_ves, contentDescription = R.string.cd_ves, displayName = R.string.c_ves, unitName = R.string.u_ves, unitsName = R.string.s_ves, writtenName = R.string.w_ves),
        CodeResource(Code.VND, R.drawable.rt_vnd, contentDescription = R.string.cd_vnd, displayName = R.string.c_vnd, unitName = R.string.u_vnd, unitsName = R.string.s_vnd, writtenName = R.string.w_vnd),
        CodeResource(Code.VUV, R.drawable.rt_vuv, contentDescription = R.string.cd_vuv, displayName = R.string.c_vuv, unitName = R.string.u_vuv, unitsName = R.string.s_vuv, writtenName = R.string.w_vuv),
        CodeResource(Code.WST, R.drawable.rt_wst, contentDescription = R.string.cd_wst, displayName = R.string.c_wst, unitName = R.string.u_wst, unitsName = R.string.s_wst, writtenName = R.string.w_wst),
        CodeResource(Code.XAF, R.drawable.rt_xaf, contentDescription = R.string.cd_xaf, displayName = R.string.c_xaf, unitName = R.string.u_xaf, unitsName = R.string.s_xaf, writtenName = R.string.w_xaf),
        CodeResource(Code.XCD, R.drawable.rt_xcd, contentDescription = R.string.cd_xcd, displayName = R.string.c_xcd, unitName = R.string.u_xcd, unitsName = R.string.s_xcd, writtenName = R.string.w_xcd),
        CodeResource(Code.XOF, R.drawable.rt_xof, contentDescription = R.string.cd_xof, displayName = R.string.c_xof, unitName = R.string.u_xof, unitsName = R.string.s_xof, writtenName = R.string.w_xof),
        CodeResource(Code.XPF, R.drawable.rt_xpf, contentDescription = R.string.cd_xpf, displayName = R.string.c_xpf, unitName = R.string.u_xpf, unitsName = R.string.s_xpf, writtenName = R.string.w_xpf),
        CodeResource(Code.YER, R.drawable.rt_yer, contentDescription = R.string.cd_yer, displayName = R.string.c_yer, unitName = R.string.u_yer, unitsName = R.string.s_yer, writtenName = R.string.w_yer),
        CodeResource(Code.ZAR, R.drawable.rt_zar, contentDescription = R.string.cd_zar, displayName = R.string.c_zar, unitName = R.string.u_zar, unitsName = R.string.s_zar, writtenName = R.string.w_zar),
        CodeResource(Code.ZMW, R.drawable.rt_zmw, contentDescription = R.string.cd_zmw, displayName = R.string.c_zmw, unitName = R.string.u_zmw, unitsName = R.string.s_zmw, writtenName = R.string.w_zmw),

        //endregion

        //region Precious metals

        CodeResource(Code.XAG, R.drawable.rt_xag, contentDescription = R.string.cd_xag, displayName = R.string.c_xag, unitName = R.string.u_xag, unitsName = R.string.s_xag, writtenName = R.string.w_xag),
        CodeResource(Code.XAU, R.drawable.rt_xau, contentDescription = R.string.cd_xau, displayName = R.string.c_xau, unitName = R.string.u_xau, unitsName = R.string.s_xau, writtenName = R.string.w_xau),
        CodeResource(Code.XPD, R.drawable.rt_xpd, contentDescription = R.string.cd_xpd, displayName = R.string.c_xpd, unitName = R.string.u_xpd, unitsName = R.string.s_xpd, writtenName = R.string.w_xpd),
        CodeResource(Code.XPT, R.drawable.rt_xpt, contentDescription = R.string.cd_xpt, displayName = R.string.c_xpt, unitName = R.string.u_xpt, unitsName = R.string.s_xpt, writtenName = R.string.w_xpt),

        CodeResource(Code.XAGG, R.drawable.rt_xag, contentDescription = R.string.cd_xagg, displayName = R.string.c_xag, unitName = R.string.u_xagg, unitsName = R.string.s_xagg, writtenName = R.string.w_xag),
        CodeResource(Code.XAUG, R.drawable.rt_xau, contentDescription = R.string.cd_xaug, displayName = R.string.c_xau, unitName = R.string.u_xaug, unitsName = R.string.s_xaug, writtenName = R.string.w_xau),
        CodeResource(Code.XPDG, R.drawable.rt_xpd, contentDescription = R.string.cd_xpdg, displayName = R.string.c_xpd, unitName = R.string.u_xpdg, unitsName = R.string.s_xpdg, writtenName = R.string.w_xpd),
        CodeResource(Code.XPTG, R.drawable.rt_xpt, contentDescription = R.string.cd_xptg, displayName = R.string.c_xpt, unitName = R.string.u_xptg, unitsName = R.string.s_xptg, writtenName = R.string.w_xpt),

        //endregion

        //region Other resources

        CodeResource(Code.XCP, R.drawable.rt_xcp, contentDescription = R.string.cd_xcp, displayName = R.string.c_xcp, unitName = R.string.u_xcp, unitsName = R.string.s_xcp, writtenName = R.string.w_xcp),
        CodeResource(Code.XBZ, R.drawable.rt_xbz, contentDescription = R.string.cd_xbz, displayName = R.string.c_xbz, unitName = R.string.u_xbz, unitsName = R.string.s_xbz, writtenName = R.string.w_xbz),
        CodeResource(Code.XCL, R.drawable.rt_xcl, contentDescription = R.string.cd_xcl, displayName = R.string.c_xcl, unitName = R.string.u_xcl, unitsName = R.string.s_xcl, writtenName = R.string.w_xcl),

        //endregion

        //region Cryptocurrencies

        CodeResource(Code.ADA, R.drawable.rt_ada, contentDescription = R.string.cd_ada, displayName = R.string.ccln_ada, unitName = R.string.ccen_ada, unitsName = R.string.ccsm_ada, writtenName = R.string.ccwk_ada),
        CodeResource(Code.BCH, R.drawable.rt_bch, contentDescription = R.string.cd_bch, displayName = R.string.ccln_bch, unitName = R.string.ccen_bch, unitsName = R.string.ccsm_bch, writtenName = R.string.ccwk_bch),
        CodeResource(Code.BNB, R.drawable.rt_bnb, contentDescription = R.string.cd_bnb, displayName = R.string.ccln_bnb, unitName = R.string.ccen_bnb, unitsName = R.string.ccsm_bnb, writtenName = R.string.ccwk_bnb),
        CodeResource(Code.BTC, R.drawable.rt_btc, contentDescription = R.string.cd_btc, displayName = R.string.ccln_btc, unitName = R.string.ccen_btc, unitsName = R.string.ccsm_btc, writtenName = R.string.ccwk_btc),
        CodeResource(Code.DASH, R.drawable.rt_dash, contentDescription = R.string.cd_dash, displayName = R.string.ccln_dash, unitName = R.string.ccen_dash, unitsName = R.string.ccsm_dash, writtenName = R.string.ccwk_dash),
        CodeResource(Code.DOGE, R.drawable.rt_doge, contentDescription = R.string.cd_doge, displayName = R.string.ccln_doge, unitName = R.string.ccen_doge, unitsName = R.string.ccsm_doge, writtenName = R.string.ccwk_doge),
        CodeResource(Code.DOT, R.drawable.rt_dot, contentDescription = R.string.cd_dot, displayName = R.string.ccln_dot, unitName = R.string.ccen_dot, unitsName = R.string.ccsm_dot, writtenName = R.string.ccwk_dot),
        CodeResource(Code.ETC, R.drawable.rt_etc, contentDescription = R.string.cd_etc, displayName = R.string.ccln_etc, unitName = R.string.ccen_etc, unitsName = R.string.ccsm_etc, writtenName = R.string.ccwk_etc),
        CodeResource(Code.ETH, R.drawable.rt_eth, contentDescription = R.string.cd_eth, displayName = R.string.ccln_eth, unitName = R.string.ccen_eth, unitsName = R.string.ccsm_eth, writtenName = R.string.ccwk_eth),
        CodeResource(Code.LINK, R.drawable.rt_link, contentDescription = R.string.cd_link, displayName = R.string.ccln_link, unitName = R.string.ccen_link, unitsName = R.string.ccsm_link, writtenName = R.string.ccwk_link),
        CodeResource(Code.LTC, R.drawable.rt_ltc, contentDescription = R.string.cd_ltc, displayName = R.string.ccln_ltc, unitName = R.string.ccen_ltc, unitsName = R.string.ccsm_ltc, writtenName = R.string.ccwk_ltc),
        CodeResource(Code.SOL, R.drawable.rt_sol, contentDescription = R.string.cd_sol, displayName = R.string.ccln_sol, unitName = R.string.ccen_sol, unitsName = R.string.ccsm_sol, writtenName = R.string.ccwk_sol),
        CodeResource(Code.TRX, R.drawable.rt_trx, contentDescription = R.string.cd_trx, displayName = R.string.ccln_trx, unitName = R.string.ccen_trx, unitsName = R.string.ccsm_trx, writtenName = R.string.ccwk_trx),
        CodeResource(Code.VET, R.drawable.rt_vet, contentDescription = R.string.cd_vet, displayName = R.string.ccln_vet, unitName = R.string.ccen_vet, unitsName = R.string.ccsm_vet, writtenName = R.string.ccwk_vet),
        CodeResource(Code.XLM, R.drawable.rt_xlm, contentDescription = R.string.cd_xlm, displayName = R.string.ccln_xlm, unitName = R.string.ccen_xlm, unitsName = R.string.ccsm_xlm, writtenName = R.string.ccwk_xlm),
        CodeResource(Code.XEM, R.drawable.rt_xem, contentDescription = R.string.cd_xem, displayName = R.string.ccln_xem, unitName = R.string.ccen_xem, unitsName = R.string.ccsm_xem, writtenName = R.string.ccwk_xem),
        CodeResource(Code.XMR, R.drawable.rt_xmr, contentDescription = R.string.cd_xmr, displayName = R.string.ccln_xmr, unitName = R.string.ccen_xmr, unitsName = R.string.ccsm_xmr, writtenName = R.string.ccwk_xmr),
        CodeResource(Code.XRP, R.drawable.rt_xrp, contentDescription = R.string.cd_xrp, displayName = R.string.ccln_xrp, unitName = R.string.ccen_xrp, unitsName = R.string.ccsm_xrp, writtenName = R.string.ccwk_xrp),
        CodeResource(Code.ZEC, R.drawable.rt_zec, contentDescription = R.string.cd_zec, displayName = R.string.ccln_zec, unitName = R.string.ccen_zec, unitsName = R.string.ccsm_zec, writtenName = R.string.ccwk_zec),

        //endregion

        //region Units of account and former currencies

        CodeResource(Code.CLF, R.drawable.rt_clf, contentDescription = R.string.cd_clf, displayName = R.string.c_clf, unitName = R.string.u_clf, unitsName = R.string.s_clf, writtenName = R.string.w_clf),
        CodeResource(Code.MXV, R.drawable.rt_mxv, contentDescription = R.string.cd_mxv, displayName = R.string.c_mxv, unitName = R.string.u_mxv, unitsName = R.string.s_mxv, writtenName = R.string.w_mxv),
        CodeResource(Code.XDR, R.drawable.rt_xdr, contentDescription = R.string.cd_xdr, displayName = R.string.c_xdr, unitName = R.string.u_xdr, unitsName = R.string.s_xdr, writtenName = R.string.w_xdr),

        CodeResource(Code.ATS, R.drawable.rt_ats, contentDescription = R.string.cd_ats, displayName = R.string.c_ats, unitName = R.string.u_ats, unitsName = R.string.s_ats, writtenName = R.string.w_ats),
        CodeResource(Code.BEF, R.drawable.rt_bef, contentDescription = R.string.cd_bef, displayName = R.string.c_bef, unitName = R.string.u_bef, unitsName = R.string.s_bef, writtenName = R.string.w_bef),
        CodeResource(Code.CUC, R.drawable.rt_cuc, contentDescription = R.string.cd_cuc, displayName = R.string.c_cuc, unitName = R.string.u_cuc, unitsName = R.string.s_cuc, writtenName = R.string.w_cuc),
        CodeResource(Code.CYP, R.drawable.rt_cyp, contentDescription = R.string.cd_cyp, displayName = R.string.c_cyp, unitName = R.string.u_cyp, unitsName = R.string.s_cyp, writtenName = R.string.w_cyp),
        CodeResource(Code.DEM, R.drawable.rt_dem, contentDescription = R.string.cd_dem, displayName = R.string.c_dem, unitName = R.string.u_dem, unitsName = R.string.s_dem, writtenName = R.string.w_dem),
        CodeResource(Code.ECS, R.drawable.rt_ecs, contentDescription = R.string.cd_ecs, displayName = R.string.c_ecs, unitName = R.string.u_ecs, unitsName = R.string.s_ecs, writtenName = R.string.w_ecs),
        CodeResource(Code.EEK, R.drawable.rt_eek, contentDescription = R.string.cd_eek, displayName = R.string.c_eek, unitName = R.string.u_eek, unitsName = R.string.s_eek, writtenName = R.string.w_eek),
        CodeResource(Code.ESP, R.drawable.rt_esp, contentDescription = R.string.cd_esp, displayName = R.string.c_esp, unitName = R.string.u_esp, unitsName = R.string.s_esp, writtenName = R.string.w_esp),
        CodeResource(Code.FIM, R.drawable.rt_fim, contentDescription = R.string.cd_fim, displayName = R.string.c_fim, unitName = R.string.u_fim, unitsName = R.string.s_fim, writtenName = R.string.w_fim),
        CodeResource(Code.FRF, R.drawable.rt_frf, contentDescription = R.string.cd_frf, displayName = R.string.c_frf, unitName = R.string.u_frf, unitsName = R.string.s_frf, writtenName = R.string.w_frf),
        CodeResource(Code.GRD, R.drawable.rt_grd, contentDescription = R.string.cd_grd, displayName = R.string.c_grd, unitName = R.string.u_grd, unitsName = R.string.s_grd, writtenName = R.string.w_grd),
        CodeResource(Code.IEP, R.drawable.rt_iep, contentDescription = R.string.cd_iep, displayName = R.string.c_iep, unitName = R.string.u_iep, unitsName = R.string.s_iep, writtenName = R.string.w_iep),
        CodeResource(Code.ITL, R.drawable.rt_itl, contentDescription = R.string.cd_itl, displayName = R.string.c_itl, unitName = R.string.u_itl, unitsName = R.string.s_itl, writtenName = R.string.w_itl),
        CodeResource(Code.LTL, R.drawable.rt_ltl, contentDescription = R.string.cd_ltl, displayName = R.string.c_ltl, unitName = R.string.u_ltl, unitsName = R.string.s_ltl, writtenName = R.string.w_ltl),
        CodeResource(Code.LVL, R.drawable.rt_lvl, contentDescription = R.string.cd_lvl, displayName = R.string.c_lvl, unitName = R.string.u_lvl, unitsName = R.string.s_lvl, writtenName = R.string.w_lvl),
        CodeResource(Code.LUF, R.drawable.rt_luf, contentDescription = R.string.cd_luf, displayName = R.string.c_luf, unitName = R.string.u_luf, unitsName = R.string.s_luf, writtenName = R.string.w_luf),
        CodeResource(Code.MCF, R.drawable.rt_mcf, contentDescription = R.string.cd_mcf, displayName = R.string.c_mcf, unitName = R.string.u_mcf, unitsName = R.string.s_mcf, writtenName = R.string.w_mcf),
        CodeResource(Code.MTL, R.drawable.rt_mtl, contentDescription = R.string.cd_mtl, displayName = R.string.c_mtl, unitName = R.string.u_mtl, unitsName = R.string.s_mtl, writtenName = R.string.w_mtl),
        CodeResource(Code.NLG, R.drawable.rt_nlg, contentDescription = R.string.cd_nlg, displayName = R.string.c_nlg, unitName = R.string.u_nlg, unitsName = R.string.s_nlg, writtenName = R.string.w_nlg),
        CodeResource(Code.PTE, R.drawable.rt_pte, contentDescription = R.string.cd_pte, displayName = R.string.c_pte, unitName = R.string.u_pte, unitsName = R.string.s_pte, writtenName = R.string.w_pte),
        CodeResource(Code.SIT, R.drawable.rt_sit, contentDescription = R.string.cd_sit, displayName = R.string.c_sit, unitName = R.string.u_sit, unitsName = R.string.s_sit, writtenName = R.string.w_sit),
        CodeResource(Code.SLL, R.drawable.rt_sll, contentDescription = R.string.cd_sll, displayName = R.string.c_sll, unitName = R.string.u_sll, unitsName = R.string.s_sll, writtenName = R.string.w_sll),
        CodeResource(Code.SKK, R.drawable.rt_skk, contentDescription = R.string.cd_skk, displayName = R.string.c_skk, unitName = R.string.u_skk, unitsName = R.string.s_skk, writtenName = R.string.w_skk),
        CodeResource(Code.SML, R.drawable.rt_sml, contentDescription = R.string.cd_sml, displayName = R.string.c_sml, unitName = R.string.u_sml, unitsName = R.string.s_sml, writtenName = R.string.w_sml),
        CodeResource(Code.SVC, R.drawable.rt_svc, contentDescription = R.string.cd_svc, displayName = R.string.c_svc, unitName = R.string.u_svc, unitsName = R.string.s_svc, writtenName = R.string.w_svc),
        CodeResource(Code.VAL, R.drawable.rt_val, contentDescription = R.string.cd_val, displayName = R.string.c_val, unitName = R.string.u_val, unitsName = R.string.s_val, writtenName = R.string.w_val),

        //endregion

    )

    /**
     * This declaration must stay below resources. Kotlin runs property initializers from top to
     * bottom, so moving it above would read resources before it is assigned and make construction
     * fail.
     */
    private val index = resources.associateBy { it.code.name }

    /**
     * Returns null when no row exists for the code's name; it never throws for an unknown code.
     */
    override fun findByCode(code: Code): CodeResource? = index[code.name]
}
