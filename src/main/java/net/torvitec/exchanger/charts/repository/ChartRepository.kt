/*
 * Fetches the chart series for a code pair over one range; implementations choose where it comes
 * from.
 */
package net.torvitec.exchanger.charts.repository

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Series

interface ChartRepository {

    fun retrieve(pair: CodePair, range: ChartRange): Series
}
