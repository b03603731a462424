/*
 * A recomposition callback for two chart layers, details and cursor, which take the same locale,
 * series, range, time format, animation flag and modifier. Invoke casts the composer and the flag
 * integer the same way in both branches, and only the target function differs.
 */
package net.torvitec.exchanger.ui.feature.charts.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chart.ChartSeries
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import java.util.Locale

// classId selects which chart layer is recomposed with the captured arguments
class ChartsScreenLambda6(
    val locale: Locale,
    val data: ChartSeries,
    val window: ChartRange,
    val timeFormat: TimeFormat,
    val animated: Boolean,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
    val classId: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = composerValue as Composer
                val intValue = changedValue as Int
                // The captured changed and default values from the original call are passed
                // alongside this invocation's fresh integer, which comes last after the composer.
                return chartDetailsLayerRecompose(locale, data, window, timeFormat, animated, modifier, changed, default, composer, intValue)
            }
            else -> {
                val composer = composerValue as Composer
                val intValue = changedValue as Int
                return chartCursorLayerRecompose(locale, data, window, timeFormat, animated, modifier, changed, default, composer, intValue)
            }
        }
    }
}
