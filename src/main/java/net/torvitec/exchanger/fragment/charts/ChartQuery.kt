/*
 * One chart request, made of a currency pair, a time range and a mode. Two queries are equal when
 * all three values match.
 */
package net.torvitec.exchanger.fragment.charts

import net.torvitec.exchanger.domain.charts.ChartMode
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.CodePair

data class ChartQuery(
    val pair: CodePair,
    val range: ChartRange,
    val mode: ChartMode
)
