/*
 * Builds a USD-based price snapshot for a set of requested currency codes. The codes first go
 * through fixedPriceService.toFloatingCodes, and primary sources are tried in order until one
 * succeeds. Secondary sources are asked only for codes still missing after that. All fetched
 * prices are merged with the earliest result winning per code. Prices from
 * fixedPriceService.toFixedPrices are then added and override fetched prices with the same code.
 * The snapshot is stamped with the injected clock, and requested codes that end up without a price
 * are reported as unavailable.
 */
package net.torvitec.exchanger.application.interactor

import java.time.Clock

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.model.rate.Price
import net.torvitec.exchanger.domain.model.rate.PricesSnapshot
import net.torvitec.exchanger.domain.model.rate.RateSourcePrices
import net.torvitec.exchanger.domain.model.rate.RatesResult
import net.torvitec.exchanger.infrastructure.rate.FixedPriceService
import net.torvitec.exchanger.infrastructure.rate.RateSource

class FetchRatesInteractor(private val fixedPriceService: FixedPriceService,
                           private val primarySources: List<RateSource>,
                           private val secondarySources: List<RateSource>,
                           private val clock: Clock) {
    companion object {
        /**
         * Base currency recorded in every snapshot this interactor returns.
         */
        private val Base = Code.USD
    }

    @Throws(FetchRatesException::class)
    operator fun invoke(requestedCodes: Set<Code>): RatesResult {
        val expandedCodes = fixedPriceService.toFloatingCodes(requestedCodes)

        // With forceFetch true, each primary source is fetched regardless of its supported codes
        // until one of them succeeds.
        val primaryPricesResults = fetchPrices(primarySources, expandedCodes, forceFetch = true)
        // Empty when every primary source threw, when there are no primary sources, or when the
        // expanded code set is empty.
        if (primaryPricesResults.isEmpty()) {
            throw FetchRatesException("Unable to fetch prices from primary sources")
        }

        val missingCodes = expandedCodes - aggregateSourcePrices(primaryPricesResults).toCodes()
        // Secondary sources that support none of the missing codes are skipped, and none is called
        // when nothing is missing.
        val secondaryPricesResults = fetchPrices(secondarySources, missingCodes, forceFetch = false)

        val totalResults = primaryPricesResults + secondaryPricesResults
        // Primary results come first in the list, so a primary price beats a secondary price for
        // the same code.
        val aggregatedPrices = aggregateSourcePrices(totalResults)
        val expandedPrices = expandFloatingPrices(aggregatedPrices)

        val timestamp = clock.instant()
        val snapshot = PricesSnapshot(timestamp, Base, expandedPrices)
        // Compared against the original request, not the expanded set, so helper codes added by
        // the expansion are never reported.
        val unavailableCodes = requestedCodes - expandedPrices.toCodes()
        return RatesResult(snapshot, unavailableCodes)
    }

    // Tries the sources in order; once one succeeds, the rest are only asked for the codes still missing
    private fun fetchPrices(sources: List<RateSource>, requestedCodes: Set<Code>, forceFetch: Boolean): List<RateSourcePrices> {
        // Recursion base: nothing left to ask for, or no source left to ask.
        if (requestedCodes.isEmpty() || sources.isEmpty()) {
            return emptyList()
        }

        val source = sources.first()
        val remainingSources = sources.drop(1)
        val sourcePricesResult = fetchPrices(source, requestedCodes, forceFetch)

        val results = when (sourcePricesResult) {
            // A failed or skipped source passes the same codes and the same forceFetch to the next
            // source.
            null -> fetchPrices(remainingSources, requestedCodes, forceFetch)
            else -> {
                val fetchedCodes = sourcePricesResult.prices.map { it.code }.toSet()
                // Example: request {EUR, GBP, JPY} and the source returns EUR and GBP, so later
                // sources are asked only for JPY. Extra returned codes do not affect the
                // subtraction.
                val missingCodes = requestedCodes - fetchedCodes

                listOf(sourcePricesResult) + fetchPrices(remainingSources, missingCodes, forceFetch = false)
            }
        }

        return results
    }

    /**
     * Returns null when the source is skipped or its fetch throws.
     */
    private fun fetchPrices(source: RateSource, requestedCodes: Set<Code>, forceFetch: Boolean): RateSourcePrices? {
        val sourceCodes = source.supported().toSet()
        val commonCodes = requestedCodes.intersect(sourceCodes)
        if (commonCodes.isEmpty() && !forceFetch) return null

        return try {
            // The source returns all its prices, not just the requested codes, so unrequested
            // codes can enter the results.
            source.fetchPrices()
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * groupBy keeps first-seen order, so each code keeps its earliest price, e.g. primary EUR 0.90
     * wins over secondary EUR 0.91.
     */
    private fun aggregateSourcePrices(prices: List<RateSourcePrices>): List<Price> {
        val aggregatedPrices = prices
            .map { it.prices }
            .flatten()
            .groupBy { it.code }
            .map { it.value.first() }

        return aggregatedPrices
    }

    private fun expandFloatingPrices(prices: List<Price>): List<Price> {
        val fixedPrices = fixedPriceService.toFixedPrices(prices)
        val floatingPrices = filterFloatingPrices(prices, fixedPrices)

        // Floating prices whose code also has a fixed price are dropped in favour of the fixed
        // one.
        return floatingPrices + fixedPrices
    }

    private fun filterFloatingPrices(floatingPrices: List<Price>, fixedPrices: List<Price>): List<Price> {
        val codes = fixedPrices.map { it.code }.toSet()
        val remainingFloatingPrices = floatingPrices.filter { it.code !in codes }

        return remainingFloatingPrices
    }

    private fun List<Price>.toCodes() = map { it.code }.toSet()
}
