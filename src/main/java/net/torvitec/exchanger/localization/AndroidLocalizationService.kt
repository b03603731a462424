/*
 * Resolves display text, images and links for currency codes. Each code is looked up in
 * CurrencyRegistry, and the resource IDs it returns are turned into strings. Codes the registry
 * does not know fall back to placeholders: "???" for text, and the US dollar drawable and
 * Wikipedia page for image and link. The locale is read from the configuration once, at
 * construction, so this instance does not follow later configuration changes.
 */
package net.torvitec.exchanger.localization

import android.content.res.Resources
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.category.Obsolete
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.country.Country
import net.torvitec.exchanger.infrastructure.localization.LocalizationService
import net.torvitec.exchanger.resources.CountryResources
import net.torvitec.exchanger.resources.CurrencyRegistry
import java.util.Locale

class AndroidLocalizationService(
    private val resources: Resources,
    private val currencyRegistry: CurrencyRegistry
) : LocalizationService {

    private val locale: Locale = ConfigurationLocale.findPrimaryLocale(resources.configuration)

    override fun locale(): Locale {
        return locale
    }

    override fun getSign(code: Code): String {
        // findByCode yields null for an unknown code, and the elvis operator supplies the
        // placeholder instead of throwing.
        return currencyRegistry.findByCode(code)
            ?.let { resources.getString(it.sign) }
            ?: UnknownSign
    }

    override fun getAuthority(code: Code): String {
        return currencyRegistry.findByCode(code)
            ?.let { resources.getString(it.authority) }
            ?: UnknownAuthority
    }

    override fun getName(code: Code): String {
        return currencyRegistry.findByCode(code)
            ?.let { resources.getString(it.name) }
            ?: UnknownName
    }

    override fun getTaggedName(code: Code): String {
        val name = getName(code)

        // Example: an obsolete code named X gives "X (label) ", with the label from
        // R.string.label_obsolete and a trailing space after the parenthesis; other codes give
        // just the name.
        return if (Obsolete.isObsolete(code)) "$name (${resources.getString(R.string.label_obsolete)}) " else name
    }

    override fun getUnit(code: Code): String {
        return currencyRegistry.findByCode(code)
            ?.let { resources.getString(it.unit) }
            ?: UnknownUnit
    }

    override fun getCountryName(country: Country): String {
        // Country names bypass the registry; CountryResources maps the country straight to a
        // string ID.
        return resources.getString(CountryResources.findName(country))
    }

    override fun getImageResource(code: Code): Int {
        // Returns a drawable resource ID, the currency's rectangle image, rather than text.
        return currencyRegistry.findByCode(code)?.rectangle ?: UnknownImage
    }

    override fun getWikipediaUrl(code: Code): String {
        return currencyRegistry.findByCode(code)
            ?.let { resources.getString(it.wikipedia) }
            ?: UnknownWikipediaUrl
    }

    override fun joinToString(items: List<String>): String {
        // The separator comes from resources, so it can vary by locale; an empty list gives an
        // empty string.
        val separator = resources.getString(R.string.list_separator)

        return items.joinToString(separator = separator)
    }

    companion object {
        /**
         * Unknown codes borrow the US dollar image and link, while text fields show question
         * marks.
         */
        private val UnknownImage = R.drawable.rt_usd
        private const val UnknownSign = "???"
        private const val UnknownName = "???"
        private const val UnknownUnit = "???"
        private const val UnknownAuthority = "???"
        private const val UnknownWikipediaUrl =
            "https://en.wikipedia.org/wiki/United_States_dollar"
    }
}
