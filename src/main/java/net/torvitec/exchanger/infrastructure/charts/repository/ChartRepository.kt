/*
 * Contract for fetching one chart series for a code pair over a range.
 */
package net.torvitec.exchanger.infrastructure.charts.repository

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.domain.code.CodePair

interface ChartRepository {
    fun retrieve(pair: CodePair, range: ChartRange): Series
}
