/*
 * Answers chart availability by first replacing any code that has a fixed rate with that rate's
 * quote code. It then asks three sources in turn and accepts the first one that says yes. Pairs
 * reported as symmetric are never available, and findRanges builds its list by testing every range
 * against the pair.
 */
package net.torvitec.exchanger.charts.repository

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.rates.fixed.FixedRates
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.source.ChartAvailability
import net.torvitec.exchanger.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.charts.source.currencylayer.availability.CurrencyLayerChartAvailability
import net.torvitec.exchanger.charts.source.yahoo.availability.YahooChartAvailability

class FixedRateChartAvailabilityRepository(
        coinbaseAvailability: CoinbaseChartAvailability,
        yahooAvailability: YahooChartAvailability,
        currencyLayerAvailability: CurrencyLayerChartAvailability) : ChartAvailabilityRepository {

    /**
     * List order only decides which source is asked first, because any() stops at the first true.
     */
    private val availabilities: List<ChartAvailability> = listOf(coinbaseAvailability, yahooAvailability, currencyLayerAvailability)

    override fun isAvailable(code: Code): Boolean {
        val resolvedCode = resolve(code)
        return availabilities.any { it.isAvailable(resolvedCode) }
    }

    override fun isAvailable(pair: CodePair): Boolean {
        // Symmetric pairs are refused before any code is resolved or any source is asked.
        if (pair.isSymmetric()) return false

        val resolvedPair = resolve(pair)
        return availabilities.any { it.isAvailable(resolvedPair) }
    }

    override fun isAvailable(pair: CodePair, range: ChartRange): Boolean {
        if (pair.isSymmetric()) return false

        val resolvedPair = resolve(pair)
        return availabilities.any { it.isAvailable(resolvedPair, range) }
    }

    override fun findRanges(pair: CodePair): List<ChartRange> {
        if (pair.isSymmetric()) return emptyList()

        // Each range goes through isAvailable, so results keep ChartRange declaration order. For
        // example, if only OneDay and OneYear pass, the list is exactly those two, in that order.
        return ChartRange.values().filter { isAvailable(pair, it) }
    }

    private fun resolve(pair: CodePair) = CodePair(resolve(pair.base), resolve(pair.quote))

    // Codes with a fixed rate are charted through the currency they are pegged to
    private fun resolve(code: Code) = FixedRates.findRate(code)?.quote ?: code
}
