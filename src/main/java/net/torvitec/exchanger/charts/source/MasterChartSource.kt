/*
 * Picks a chart provider for a pair and range by trying Coinbase, then Yahoo, then CurrencyLayer,
 * each only when its own availability check accepts that pair and range. A failure from one
 * provider falls through to the next provider that accepts the request. If no later provider
 * accepts it, the original exception is rethrown. A lost connection is rethrown at once instead of
 * falling back.
 */
package net.torvitec.exchanger.charts.source

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.exception.IllegalPairRangeException
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Series
import net.torvitec.exchanger.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.charts.source.currencylayer.availability.CurrencyLayerChartAvailability
import net.torvitec.exchanger.charts.source.yahoo.availability.YahooChartAvailability
import net.torvitec.exchanger.http.client.exception.InternetConnectionUnavailable

class MasterChartSource(private val coinbaseAvailability: CoinbaseChartAvailability,
                        private val coinbaseSource: ChartSource,

                        private val yahooAvailability: YahooChartAvailability,
                        private val yahooSource: ChartSource,

                        private val currencyLayerAvailability: CurrencyLayerChartAvailability,
                        private val currencyLayerSource: ChartSource) : ChartSource {

    override fun retrieve(pair: CodePair, range: ChartRange): Series {

        if (coinbaseAvailability.isAvailable(pair, range)) {
            try {
                return coinbaseSource.retrieve(pair, range)
            } catch (unavailable: InternetConnectionUnavailable) {
                // Connection loss is propagated immediately, skipping every later provider.
                throw unavailable
            } catch (e: Exception) {
                // Rethrows only when neither later provider accepts the request; otherwise
                // execution falls through to the Yahoo check.
                if (!yahooAvailability.isAvailable(pair, range) && !currencyLayerAvailability.isAvailable(pair, range)) {
                    throw e //Throw original exception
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
                    throw e //Throw original exception
                }
            }
        }

        //Try CurrencyLayer as last resort
        if (currencyLayerAvailability.isAvailable(pair, range)) {
            return currencyLayerSource.retrieve(pair, range)
        }

        // Reached only when no provider accepts the pair and range, or when Coinbase and Yahoo
        // both declined it.
        throw IllegalPairRangeException()
    }
}
