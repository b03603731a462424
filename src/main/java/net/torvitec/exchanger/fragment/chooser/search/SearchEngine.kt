/*
 * Ranks and filters currencies for a chooser search query. An empty query returns the whole list
 * in the requested order. Otherwise the query is normalized and compared with each currency's
 * lowercased display code and with its sign, authority and name, which are cached by
 * NormalizedIndex. Each currency goes into the first of eight match buckets it satisfies. The
 * buckets are then sorted one by one, joined in a precedence that differs from the order the
 * matches are tested in, and finally reduced to the currencies available in the current chooser
 * mode.
 */
package net.torvitec.exchanger.fragment.chooser.search

import android.content.res.Resources

import java.util.Locale

import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.domain.chooser.ChooserOrder
import net.torvitec.exchanger.application.util.SearchNormalizer
import net.torvitec.exchanger.domain.code.DisplayCode
import net.torvitec.exchanger.fragment.chooser.CurrencySorter
import net.torvitec.exchanger.infrastructure.banknote.repository.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.charts.repository.ChartAvailabilityRepository
import net.torvitec.exchanger.resources.Currency

class SearchEngine(
    private val resources: Resources,
    private val currencies: List<Currency>,
    private val chartAvailability: ChartAvailabilityRepository,
    private val banknoteRepository: BanknoteAvailabilityRepository,
    private val chooserMode: ChooserMode,
    private val normalizedIndex: NormalizedIndex
) {

    /**
     * A currency that matches nothing in any field is left out of the result, not appended at the
     * end.
     */
    fun search(query: String, order: ChooserOrder): List<Currency> {
        // An empty query returns every currency sorted, with the same mode filter as other
        // queries.
        if (query.isEmpty()) {
            return filterByMode(when (order) {
                ChooserOrder.Code -> CurrencySorter.sortByCode(currencies)
                ChooserOrder.Name -> CurrencySorter.sortByName(currencies, resources)
            })
        }

        // Each currency goes into the first bucket it matches
        val signStartsWith = mutableListOf<Currency>()
        val authorityStartsWith = mutableListOf<Currency>()
        val codeStartsWith = mutableListOf<Currency>()
        val nameStartsWith = mutableListOf<Currency>()
        val signContains = mutableListOf<Currency>()
        val authorityContains = mutableListOf<Currency>()
        val codeContains = mutableListOf<Currency>()
        val nameContains = mutableListOf<Currency>()

        val queryNormalized = SearchNormalizer.normalize(query)

        currencies.forEach { currency ->
            val code = DisplayCode.toDisplayCode(currency.code).lowercase(Locale.ROOT)
            val sign = normalizedIndex.sign(currency)
            val authority = normalizedIndex.authority(currency)
            val name = normalizedIndex.name(currency)

            // Because this is an else-if chain, the test order decides the single bucket a
            // currency lands in. A currency whose sign and code both start with the query counts
            // only as a sign match.
            if (sign.startsWith(queryNormalized)) {
                signStartsWith.add(currency)
            } else if (authority.startsWith(queryNormalized)) {
                authorityStartsWith.add(currency)
            } else if (code.startsWith(queryNormalized)) {
                codeStartsWith.add(currency)
            } else if (name.startsWith(queryNormalized) && !currency.isCryptoCurrency) {
                nameStartsWith.add(currency)
            } else if (sign.contains(queryNormalized)) {
                signContains.add(currency)
            } else if (authority.contains(queryNormalized)) {
                authorityContains.add(currency)
            } else if (code.contains(queryNormalized)) {
                codeContains.add(currency)
            } else if (name.contains(queryNormalized) && !currency.isCryptoCurrency) {
                nameContains.add(currency)
            }
        }

        // Within each group, sign buckets are emitted last even though they are tested first. For
        // example, if one currency's sign starts with the query and another's code starts with it,
        // the code match is listed first. Empty buckets contribute nothing.
        val sorted = when (order) {
            ChooserOrder.Code -> listOf(
                CurrencySorter.sortByCode(authorityStartsWith),
                CurrencySorter.sortByCode(codeStartsWith),
                CurrencySorter.sortByCode(nameStartsWith),
                CurrencySorter.sortByCode(signStartsWith),
                CurrencySorter.sortByCode(authorityContains),
                CurrencySorter.sortByCode(codeContains),
                CurrencySorter.sortByCode(nameContains),
                CurrencySorter.sortByCode(signContains)
            ).flatten()

            // Each bucket is sorted by the resolved authority string, not by the normalized cached
            // name.
            ChooserOrder.Name -> listOf(
                CurrencySorter.sortByName(authorityStartsWith, resources),
                CurrencySorter.sortByName(codeStartsWith, resources),
                CurrencySorter.sortByName(nameStartsWith, resources),
                CurrencySorter.sortByName(signStartsWith, resources),
                CurrencySorter.sortByName(authorityContains, resources),
                CurrencySorter.sortByName(codeContains, resources),
                CurrencySorter.sortByName(nameContains, resources),
                CurrencySorter.sortByName(signContains, resources)
            ).flatten()
        }

        // The mode filter runs after concatenation, and filtering preserves the ranking order.
        return filterByMode(sorted)
    }

    /**
     * ChooseBanknotes keeps only the codes that the banknote repository contains. ChartBase and
     * ChartQuote keep only the codes with chart availability. Any other mode returns the list
     * unchanged.
     */
    private fun filterByMode(list: List<Currency>): List<Currency> = when (chooserMode) {
        ChooserMode.ChooseBanknotes -> list.filter { banknoteRepository.contains(it.code) }
        ChooserMode.ChartBase, ChooserMode.ChartQuote -> list.filter { chartAvailability.isAvailable(it.code) }
        else -> list
    }
}
