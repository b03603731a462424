/*
 * Builds a rates result by fetching floating prices from ordered primary sources and filling any
 * gaps from secondary sources. fixedPriceService turns the requested codes into floating codes and
 * then derives fixed prices from the fetched ones. Prices are merged so that earlier sources win,
 * then stamped with the clock's instant against a USD base. Any requested code still without a
 * price is returned as a warning rather than raised as an error.
 */
package net.torvitec.exchanger.application.service

import java.time.Clock

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.rate.Price
import net.torvitec.exchanger.domain.model.rate.PricesSnapshot
import net.torvitec.exchanger.domain.model.rate.RateSourcePrices
import net.torvitec.exchanger.domain.model.rate.RatesResult
import net.torvitec.exchanger.infrastructure.rate.FixedPriceService
import net.torvitec.exchanger.infrastructure.rate.RateSource

class FetchRatesService(
    private val fixedPriceService: FixedPriceService,
    private val primarySources: List<RateSource>,
    private val secondarySources: List<RateSource>,
    private val clock: Clock
) {

    companion object {
        private val Base = Code.USD
    }

    /**
     * Throws only when no primary source returns prices, either because all of them failed or
     * because none are configured; secondary failures only shrink the result.
     */
    @Throws(FetchRatesException::class)
    operator fun invoke(requestedCodes: Set<Code>): RatesResult {

        val requestedFloatingCodes = fixedPriceService.toFloatingCodes(requestedCodes)

        // With required = true, primary sources are called in turn until one succeeds, even if
        // they support none of the requested codes.
        val primaryRateSourcePrices = fetchPrices(
            sources = primarySources,
            codes = requestedFloatingCodes,
            required = true
        )

        if (primaryRateSourcePrices.isEmpty()) {
            throw FetchRatesException("Unable to fetch prices from primary sources")
        }

        val primaryFetchedFloatingCodes = primaryRateSourcePrices
            .aggregateSourcePrices()
            .toCodes()

        // For example, requested floating codes {EUR, GBP, JPY} with primaries returning EUR and
        // GBP leave {JPY} for the secondaries; an empty set means no secondary source is called.
        val missingFloatingCodesAfterPrimary = requestedFloatingCodes - primaryFetchedFloatingCodes

        val secondaryRateSourcePrices = fetchPrices(
            sources = secondarySources,
            codes = missingFloatingCodesAfterPrimary,
            required = false
        )

        // Primary results come first in the list, so a code priced by both keeps the primary
        // price.
        val allFloatingPrices = (primaryRateSourcePrices + secondaryRateSourcePrices)
            .aggregateSourcePrices()
            .expandFloatingPrices()

        val snapshot = PricesSnapshot(
            timestamp = clock.instant(),
            base = Base,
            prices = allFloatingPrices
        )

        val allFetchedCodes = allFloatingPrices.toCodes()
        // This subtracts from the original codes, not the floating ones, so any requested code
        // without a fetched or derived price is listed here.
        val unsupportedAndFailedCodes = requestedCodes - allFetchedCodes

        return RatesResult(
            snapshot = snapshot,
            warnings = unsupportedAndFailedCodes
        )
    }

    // Keeps the first price per code, so prices from earlier sources win.
    private fun List<RateSourcePrices>.aggregateSourcePrices(): List<Price> =
        flatMap { sourcePrice -> sourcePrice.prices }
            .groupBy { price -> price.code }
            .map { (_, prices) -> prices.first() }

    private fun List<Price>.expandFloatingPrices(): List<Price> {
        // Fixed prices are derived from the merged floating prices, and a fixed price replaces any
        // floating price with the same code.
        val fixedPrices: List<Price> = fixedPriceService.toFixedPrices(this)
        return filterFloatingPrices(this, fixedPrices) + fixedPrices
    }

    // Tries the sources in order; after a successful fetch, later sources are only asked for codes still missing.
    private fun fetchPrices(sources: List<RateSource>, codes: Set<Code>, required: Boolean): List<RateSourcePrices> {

        if (sources.isEmpty()) {
            return emptyList()
        }

        val source = sources.first()
        val next = sources.drop(1)
        val prices = fetchPrices(source, codes, required)

        if (prices == null) {
            // A failed or skipped source passes the same codes and the same required flag on to
            // the next source.
            return fetchPrices(next, codes, required)
        } else {
            val priceCodes = prices.prices.map { it.code }
            val nonFetchedCodes = codes - priceCodes.toSet()
            return listOf(prices) + fetchPrices(next, nonFetchedCodes, required = false)
        }
    }

    // Drops floating prices whose codes are covered by fixed prices.
    private fun filterFloatingPrices(floatingPrices: List<Price>, fixedPrices: List<Price>): List<Price> {
        val fixedCodes = fixedPrices.map { it.code }.toSet()
        return floatingPrices.filter { price -> price.code !in fixedCodes }
    }

    private fun fetchPrices(source: RateSource, codes: Set<Code>, required: Boolean): RateSourcePrices? {

        // Supported codes only decide whether the source is called; the fetch itself is not
        // limited to them, so a result may carry extra codes.
        val supportedCodes = source.supported().toSet()
        val candidates = codes.intersect(supportedCodes)

        if (candidates.isEmpty() && !required) {
            return null
        }

        return try {
            source.fetchPrices()
        } catch (e: Exception) {
            null
        }
    }

    private fun List<Price>.toCodes(): Set<Code> = map { price -> price.code }.toSet()
}
