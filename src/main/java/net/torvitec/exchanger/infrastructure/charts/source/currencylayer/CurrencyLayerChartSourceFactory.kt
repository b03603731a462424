/*
 * Wires a CurrencyLayerChartSource from the given sources and a fresh DatestampValueFilter, and
 * returns it as a plain ChartSource. The parameter order here is the reverse of the constructor's
 * first two parameters.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer

import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.PairOfflineChartSource
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.OnlineChartSource

object CurrencyLayerChartSourceFactory {

    fun create(offlineSource: PairOfflineChartSource, onlineSource: OnlineChartSource): ChartSource {
        val datestampValueFilter = DatestampValueFilter()
        return CurrencyLayerChartSource(onlineSource, offlineSource, datestampValueFilter)
    }
}
