/*
 * Supplies the timestamped value series for one currency code over a chart range.
 */
package net.torvitec.exchanger.charts.source.yahoo

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.model.ChartRange

interface YahooChartSource {
    fun retrieve(quote: Code, range: ChartRange): List<TimestampValue>
}
