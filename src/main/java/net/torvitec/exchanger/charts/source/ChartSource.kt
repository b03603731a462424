/*
 * Contract for fetching a chart series for a code pair over a chart range.
 */
package net.torvitec.exchanger.charts.source

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Series

interface ChartSource {

    fun retrieve(pair: CodePair, range: ChartRange): Series
}
