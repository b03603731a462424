/*
 * Passes each emitted pair to the menu provider, which sets the chart-mode menu item's visibility
 * for that pair.
 */
package net.torvitec.exchanger.fragment.chart

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.entity.code.CodePair

class ChartPairMenuCollector(
        private val menuProvider: ChartMenuProvider
) : FlowCollector<CodePair> {

    override suspend fun emit(pair: CodePair) {
        menuProvider.setChartModeMenuItemVisibilityIfPresent(pair)
    }
}
