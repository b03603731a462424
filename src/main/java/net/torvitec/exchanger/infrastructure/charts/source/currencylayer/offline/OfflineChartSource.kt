/*
 * Contract for fetching a rate series for one quote code over a chart range.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code

interface OfflineChartSource {
    fun retrieve(quote: Code, range: ChartRange): OfflineSeries
}
