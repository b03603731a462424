/*
 * Feeds a ChartSeries into a chart model producer. loadCurrencyChart wraps one transaction around
 * addLineSeries, which can also be called directly inside a transaction that is already open.
 */
package net.torvitec.exchanger.ui.feature.charts.screen

import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.compose.cartesian.data.lineSeries
import net.torvitec.exchanger.domain.model.chart.ChartSeries

object CurrencyChartLoader {

    suspend fun loadCurrencyChart(modelProducer: CartesianChartModelProducer, xValues: List<Double>, series: ChartSeries) {
        modelProducer.runTransaction { addLineSeries(xValues, series, this) }
    }

    // Pairs the x values with the series point values as one line series
    fun addLineSeries(xValues: List<Double>, series: ChartSeries, transaction: CartesianChartModelProducer.Transaction) {
        transaction.lineSeries {
            // Only each point's value is plotted; x positions come solely from xValues, matched by
            // index.
            this.series(xValues, series.points.map { it.value })
        }
    }
}
