/*
 * A single-argument callback with two uses. It either forwards a chosen Code with the view model
 * and a mutable state to onChartCodeSelected, or acts as a chart transaction block that adds a
 * line series through CurrencyChartLoader.addLineSeries.
 */
package net.torvitec.exchanger.ui.feature.charts.screen

import androidx.compose.runtime.MutableState
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import net.torvitec.exchanger.domain.model.chart.ChartSeries
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.feature.charts.ChartsViewModel

// classId selects which of the captured callbacks this instance runs
class ChartsScreenLambda22(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * The suppression is needed for the List<Double> cast: the element type is erased, so a list
     * of another type passes the cast and fails only when its items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val lineChart = onChartCodeSelected(first as ChartsViewModel, second as MutableState<*>, value as Code)
                return lineChart
            }
            else -> {
                val loadCurrencyChart = CurrencyChartLoader.addLineSeries(
                    first as List<Double>,
                    second as ChartSeries,
                    value as CartesianChartModelProducer.Transaction,
                )
                return loadCurrencyChart
            }
        }
    }
}
