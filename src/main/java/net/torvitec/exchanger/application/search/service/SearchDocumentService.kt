/*
 * Turns each currency code into a search document that combines its localized sign and name with
 * its issuer and substitute countries and their localized names, then keeps the resulting list for
 * reuse. resolveSearchDocuments is the entry point: it compares the single cached entry's locale
 * with the resources' locale and calls makeSearchDocument for every code only when they differ or
 * nothing is cached yet.
 */
package net.torvitec.exchanger.application.search.service

import java.util.Locale

import kotlin.enums.EnumEntries

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.country.CodeCountryUsage
import net.torvitec.exchanger.domain.model.country.Country
import net.torvitec.exchanger.domain.search.entity.SearchDocument
import net.torvitec.exchanger.infrastructure.localization.SearchResources

/**
 * Builds search documents for currency codes and caches them for the last resolved locale.
 */
class SearchDocumentService {
    data class CachedSearchDocuments(
        val locale: Locale,
        val documents: List<SearchDocument>,
    )

    /**
     * Holds only one locale's documents, so switching back and forth between two locales rebuilds
     * the whole list on every switch.
     */
    private var cachedSearchDocuments: CachedSearchDocuments? = null

    private fun makeSearchDocument(resources: SearchResources, code: Code): SearchDocument {
        val sign = resources.getSign(code)
        val name = resources.getName(code)
        val issuerCountry: Country? = CodeCountryUsage.INSTANCE.findIssuerCountryCode(code)
        val substituteCountries: List<Country> = CodeCountryUsage.INSTANCE.findSubstituteCountryCodes(code)
        // A code with no issuer country gets a null issuer name and no lookup; substitute names
        // keep the same order as substituteCountries.
        val issuerCountryName = issuerCountry?.let { resources.getCountryName(it) }
        val substituteCountryNames = substituteCountries.map { resources.getCountryName(it) }
        return SearchDocument.make(
            code = code,
            sign = sign,
            name = name,
            country = issuerCountry,
            issuerCountryName = issuerCountryName,
            substituteCountries = substituteCountries,
            substituteCountryNames = substituteCountryNames,
        )
    }

    fun resolveSearchDocuments(
        entries: EnumEntries<Code>,
        resources: SearchResources,
    ): List<SearchDocument> {
        val locale = resources.locale()
        val cached = cachedSearchDocuments
        // Only the locale decides a cache hit, so a later call with other entries but the same
        // locale returns the earlier list unchanged.
        if (cached != null && cached.locale == locale) {
            return cached.documents
        }

        val documents = entries.map { code -> makeSearchDocument(resources = resources, code = code) }
        val update = CachedSearchDocuments(
            locale = locale,
            documents = documents,
        )
        cachedSearchDocuments = update
        return update.documents
    }
}
