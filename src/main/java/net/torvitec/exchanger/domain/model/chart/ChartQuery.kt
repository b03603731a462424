/*
 * Bundles the currency pair, chart range and display mode that identify one chart request.
 */
package net.torvitec.exchanger.domain.model.chart

import net.torvitec.exchanger.domain.model.code.CodePair

data class ChartQuery
(
    val pair: CodePair,
    val range: ChartRange,
    val mode: ChartMode
)
