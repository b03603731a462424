/*
 * Wires a new DatestampValueFilter into a CurrencyLayerChartSource with the given offline and
 * online sources; every create call builds fresh instances.
 */
package net.torvitec.exchanger.charts.source.currencylayer

import net.torvitec.exchanger.charts.source.ChartSource
import net.torvitec.exchanger.charts.source.currencylayer.offline.PairOfflineChartSource
import net.torvitec.exchanger.charts.source.currencylayer.online.OnlineChartSource

object CurrencyLayerChartSourceFactory {
    fun create(offlineSource: PairOfflineChartSource, onlineSource: OnlineChartSource): ChartSource {
        val filter = DatestampValueFilter()
        return CurrencyLayerChartSource(onlineSource, offlineSource, filter)
    }
}
