/*
 * The pair, time range and drawing style that one chart request asks for.
 */
package net.torvitec.exchanger.domain.entity.chart

import net.torvitec.exchanger.domain.entity.code.CodePair

data class ChartQuery(
    val pair: CodePair,
    val range: ChartRange,
    val mode: ChartMode
)
