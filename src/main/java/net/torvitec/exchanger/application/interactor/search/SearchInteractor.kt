/*
 * Ranks every Code against a typed query and publishes the ranked list to SearchStateFlows. Each
 * code is tested against its sign, normalized authority, lowercased display code and normalized
 * unit, first by prefix and then by substring, and lands in the first bucket it matches. The
 * buckets are joined in a fixed rank order, then narrowed by chooser mode through the chart or
 * banknote availability repository.
 */
package net.torvitec.exchanger.application.interactor.search

import java.util.Locale

import net.torvitec.exchanger.application.repository.BanknoteAvailabilityRepository
import net.torvitec.exchanger.application.repository.ChartAvailabilityRepository
import net.torvitec.exchanger.application.service.LocalizationService
import net.torvitec.exchanger.application.state.SearchStateFlows
import net.torvitec.exchanger.application.util.SearchNormalizer
import net.torvitec.exchanger.domain.category.Cryptocurrency
import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.DisplayCode

class SearchInteractor(
    private val searchStateFlows: SearchStateFlows,
    private val chartAvailabilityRepository: ChartAvailabilityRepository,
    private val banknoteAvailabilityRepository: BanknoteAvailabilityRepository
) {

    fun execute(query: String, mode: ChooserMode, text: LocalizationService) {
        // An empty query publishes all codes in declaration order, filtered by mode as below.
        if (query.isEmpty()) {
            searchStateFlows.setResults(filterByMode(Code.values().asList(), mode))
            return
        }

        // Each code goes into at most one bucket because every hit ends with continue, so the
        // joined result never repeats a code; a code that matches nothing is left out.
        var start1 = emptyList<Code>()
        var start2 = emptyList<Code>()
        var start3 = emptyList<Code>()
        var start4 = emptyList<Code>()

        var inner1 = emptyList<Code>()
        var inner2 = emptyList<Code>()
        var inner3 = emptyList<Code>()
        var inner4 = emptyList<Code>()

        // The query is normalized once, the same way as authority and unit; the display code is
        // only lowercased with Locale.ROOT, so matching does not depend on the device locale.
        val normalizedQuery = SearchNormalizer.normalize(query)
        for (code in Code.values()) {
            val displayCode = DisplayCode.toDisplayCode(code).lowercase(Locale.ROOT)
            // A missing sign or authority becomes an empty string, which cannot start with or
            // contain a non-empty query.
            val sign = text.getSign(code) ?: ""
            val authority = SearchNormalizer.normalize(text.getAuthority(code) ?: "")
            val unit = SearchNormalizer.normalize(text.getUnit(code))

            // All four prefix tests run before any substring test, so a code whose authority
            // starts with the query ranks in start2 even if its sign also contains it.
            if (sign.startsWith(normalizedQuery)) {
                start1 += code
                continue
            }

            if (authority.startsWith(normalizedQuery)) {
                start2 += code
                continue
            }

            if (displayCode.startsWith(normalizedQuery)) {
                start3 += code
                continue
            }

            // Cryptocurrencies skip both unit tests, so they are found only by sign, authority or
            // display code.
            if (unit.startsWith(normalizedQuery) && !Cryptocurrency.isCryptoCurrency(code)) {
                start4 += code
                continue
            }

            if (sign.contains(normalizedQuery)) {
                inner1 += code
                continue
            }

            if (authority.contains(normalizedQuery)) {
                inner2 += code
                continue
            }

            if (displayCode.contains(normalizedQuery)) {
                inner3 += code
                continue
            }

            if (unit.contains(normalizedQuery) && !Cryptocurrency.isCryptoCurrency(code)) {
                inner4 += code
                continue
            }
        }

        // Prefix matches rank before substring matches; sign matches come last within each group
        val result = listOf(start2, start3, start4, start1, inner2, inner3, inner4, inner1).flatten()
        // Filtering after ranking keeps the ranked order.
        searchStateFlows.setResults(filterByMode(result, mode))
    }

    // Modes other than the chart and banknote ones are not filtered.
    private fun filterByMode(codes: List<Code>, mode: ChooserMode) = when (mode) {
        ChooserMode.ChartBase,
        ChooserMode.ChartQuote -> codes.filter { chartAvailabilityRepository.isAvailable(it) }
        ChooserMode.ChooseBanknotes -> codes.filter { banknoteAvailabilityRepository.contains(it) }
        else -> codes
    }
}
