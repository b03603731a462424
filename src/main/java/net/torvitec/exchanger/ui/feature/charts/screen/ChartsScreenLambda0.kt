/*
 * Packages one of two parameterless screen callbacks as a function object. Its two captured values
 * stay untyped until invoke casts them back.
 */
package net.torvitec.exchanger.ui.feature.charts.screen

import androidx.compose.runtime.MutableState
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.ui.feature.charts.ChartsViewModel

// classId selects which of the captured screen callbacks this instance runs
class ChartsScreenLambda0(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val chartsContent = selectPairRange(first as CodePair, second as ChartRange)
                return chartsContent
            }
            else -> {
                // Any classId other than 0 ends here, so a mismatched id or capture order throws
                // ClassCastException only when the callback fires.
                val chartsScreenContent = onChartsViewModelAction(first as ChartsViewModel, second as MutableState<*>)
                return chartsScreenContent
            }
        }
    }
}
