/*
 * Forwards each emitted chart mode to the menu provider so the mode menu item's icon follows the
 * current mode.
 */
package net.torvitec.exchanger.fragment.chart

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.entity.chart.ChartMode

class ChartModeIconCollector(
        private val menuProvider: ChartMenuProvider
) : FlowCollector<ChartMode> {

    override suspend fun emit(mode: ChartMode) {
        menuProvider.setChartModeMenuItemIconIfPresent(mode)
    }
}
