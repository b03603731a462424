/*
 * Turns each collected ChartUiEvent into one navigation call: replacing the charts with the
 * event's pair and range, or opening the chooser in the event's mode.
 */
package net.torvitec.exchanger.ui.feature.charts.screen

import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.ui.feature.charts.ChartUiEvent
import net.torvitec.exchanger.ui.navigation.AppNavigation

internal class ChartsScreenNavigationCollector(private val appNavigation: AppNavigation) : FlowCollector<ChartUiEvent> {

    override suspend fun emit(chartUiEvent: ChartUiEvent) {
        if (chartUiEvent is ChartUiEvent.ReplaceChartScreen) {
            this.appNavigation.replaceCharts(chartUiEvent.pair, chartUiEvent.range)
        } else if (chartUiEvent is ChartUiEvent.OpenChooserScreen) {
            this.appNavigation.openChooser(chartUiEvent.mode)
        } else {
            // Any other event subtype throws, so each new subtype needs a branch here.
            throw NoWhenBranchMatchedException()
        }
    }
}
