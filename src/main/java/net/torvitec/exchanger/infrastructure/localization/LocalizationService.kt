/*
 * Declares the lookups that turn a currency code or country into display text, sign, authority,
 * link, an Int resource id and locale, plus joining several strings into one.
 */
package net.torvitec.exchanger.infrastructure.localization

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.country.Country
import java.util.Locale

interface LocalizationService {
    fun getName(code: Code): String
    fun getTaggedName(code: Code): String
    fun getUnit(code: Code): String
    fun getSign(code: Code): String
    fun getAuthority(code: Code): String
    fun getWikipediaUrl(code: Code): String
    fun getImageResource(code: Code): Int
    fun getCountryName(country: Country): String
    fun locale(): Locale
    fun joinToString(strings: List<String>): String
}
