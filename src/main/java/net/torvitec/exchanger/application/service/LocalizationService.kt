/*
 * Declares locale-dependent text and resources for codes and countries: name and unit are
 * non-null, while sign, authority and Wikipedia URL may be null.
 */
package net.torvitec.exchanger.application.service

import java.util.Locale

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.country.Country

interface LocalizationService {
    fun locale(): Locale
    fun getName(code: Code): String
    fun getUnit(code: Code): String
    fun getSign(code: Code): String?
    fun getAuthority(code: Code): String?
    fun getWikipediaUrl(code: Code): String?
    fun getImageResource(code: Code): Int
    fun getCountryName(country: Country): String
}
