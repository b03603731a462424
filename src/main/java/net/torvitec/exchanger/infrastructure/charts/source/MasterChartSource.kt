/*
 * Routes each chart request through three providers in a fixed order: Coinbase, then Yahoo, then
 * CurrencyLayer. A provider is asked only when its availability object accepts the pair and range.
 * A lost internet connection is rethrown at once, so no other provider is tried. Any other failure
 * passes on to the next provider that accepts the request, and is rethrown only when none is left.
 * A null result from a provider is returned as is and does not lead to a fallback.
 */
package net.torvitec.exchanger.infrastructure.charts.source

import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.exception.IllegalPairRangeException
import net.torvitec.exchanger.infrastructure.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.availability.CurrencyLayerChartAvailability
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.availability.YahooChartAvailability
import net.torvitec.exchanger.infrastructure.http.exception.InternetConnectionUnavailable

class MasterChartSource(
        private val coinbaseAvailability: CoinbaseChartAvailability,
        private val coinbaseSource: ChartSource,
        private val yahooAvailability: YahooChartAvailability,
        private val yahooSource: ChartSource,
        private val currencyLayerAvailability: CurrencyLayerChartAvailability,
        private val currencyLayerSource: ChartSource) : ChartSource {

    override fun retrieve(pair: CodePair, range: ChartRange): Series? {
        if (coinbaseAvailability.isAvailable(pair, range)) {
            try {
                return coinbaseSource.retrieve(pair, range)
            } catch (unavailable: InternetConnectionUnavailable) {
                throw unavailable
            } catch (e: Exception) {
                // Example: if Coinbase fails for BTC/USD and neither Yahoo nor CurrencyLayer
                // accepts it, the caller gets the original Coinbase error, not
                // IllegalPairRangeException.
                if (!yahooAvailability.isAvailable(pair, range) && !currencyLayerAvailability.isAvailable(pair, range)) {
                    throw e
                }
            }
        }

        if (yahooAvailability.isAvailable(pair, range)) {
            try {
                return yahooSource.retrieve(pair, range)
            } catch (unavailable: InternetConnectionUnavailable) {
                throw unavailable
            } catch (e: Exception) {
                if (!currencyLayerAvailability.isAvailable(pair, range)) {
                    throw e
                }
            }
        }

        // Reached only after the earlier providers declined or failed; if CurrencyLayer also
        // refuses, no provider supports this pair and range.
        if (!currencyLayerAvailability.isAvailable(pair, range)) {
            throw IllegalPairRangeException()
        }

        return currencyLayerSource.retrieve(pair, range)
    }
}
