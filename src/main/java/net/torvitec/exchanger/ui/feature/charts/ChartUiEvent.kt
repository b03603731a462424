/*
 * Defines two chart events: one carrying a code pair and chart range to replace the chart screen,
 * one carrying a chooser mode.
 */
package net.torvitec.exchanger.ui.feature.charts

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.CodePair

sealed class ChartUiEvent {
    data class ReplaceChartScreen(val pair: CodePair, val range: ChartRange) : ChartUiEvent()
    data class OpenChooserScreen(val mode: ChooserMode) : ChartUiEvent()
}
