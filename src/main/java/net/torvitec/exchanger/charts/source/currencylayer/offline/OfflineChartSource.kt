/*
 * Supplies the raw per-quote series that PairOfflineChartSource combines into any pair; a caller
 * names only the quote code and the range.
 */
package net.torvitec.exchanger.charts.source.currencylayer.offline

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineSeries

/**
 * The offline chart files hold rates from USD to one quote code.
 */
interface OfflineChartSource {
    fun retrieve(quote: Code, range: ChartRange): OfflineSeries
}
