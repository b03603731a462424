/*
 * Decides whether charts exist for a code, a pair, or a pair over a range. It first swaps each
 * fixed-rate code for the code its rate is quoted in, then asks the Coinbase, Yahoo and
 * CurrencyLayer availability sources; one source answering yes is enough. Symmetric pairs are
 * rejected before any lookup. findRanges builds its answer by running the pair-and-range check
 * once per ChartRange value.
 */
package net.torvitec.exchanger.infrastructure.charts.repository

import net.torvitec.exchanger.application.repository.FixedRateRepository
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.source.ChartAvailability
import net.torvitec.exchanger.infrastructure.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.availability.CurrencyLayerChartAvailability
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.availability.YahooChartAvailability

class FixedRateChartAvailabilityRepository(coinbaseAvailability: CoinbaseChartAvailability,
                                           yahooAvailability: YahooChartAvailability,
                                           currencyLayerAvailability: CurrencyLayerChartAvailability,
                                           private val fixedRateRepository: FixedRateRepository) : ChartAvailabilityRepository {

    /**
     * Order only affects cost: any stops at the first source returning true, so the sources after
     * it are not queried.
     */
    private val availabilities: List<ChartAvailability> = listOf(
        coinbaseAvailability,
        yahooAvailability,
        currencyLayerAvailability
    )

    override fun isAvailable(code: Code): Boolean {
        val remoteCode = resolve(code)
        return availabilities.any { it.isAvailable(remoteCode) }
    }

    override fun isAvailable(pair: CodePair): Boolean {
        // Only the requested pair is tested; a pair whose two codes resolve to the same remote
        // code still passes this check and is sent to the sources.
        if (pair.isSymmetric) return false

        val remotePair = resolve(pair)
        return availabilities.any { it.isAvailable(remotePair) }
    }

    override fun isAvailable(pair: CodePair, range: ChartRange): Boolean {
        if (pair.isSymmetric) return false

        val remotePair = resolve(pair)
        return availabilities.any { it.isAvailable(remotePair, range) }
    }

    override fun findRanges(pair: CodePair): List<ChartRange> {
        if (pair.isSymmetric) return emptyList()
        // The list keeps ChartRange declaration order. Each range repeats the resolution and the
        // source queries, so an empty list means no source covers any range.
        return ChartRange.values().filter { isAvailable(pair, it) }
    }

    private fun resolve(pair: CodePair): CodePair {
        val base = resolve(pair.base)
        val quote = resolve(pair.quote)

        return CodePair(base, quote)
    }

    // Codes with a fixed rate are charted through the code they are pegged to
    private fun resolve(code: Code) =
        fixedRateRepository.findRate(code)?.quote ?: code
}
