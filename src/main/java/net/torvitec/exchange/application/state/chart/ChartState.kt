/*
 * Immutable snapshot of the chart's selected code pair, range and mode, used to seed and restore
 * chart state.
 */
package net.torvitec.exchange.application.state.chart

import net.torvitec.exchanger.domain.entity.chart.ChartMode
import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.code.CodePair

data class ChartState(
    val chartPair: CodePair,
    val chartRange: ChartRange,
    val chartMode: ChartMode,
)
