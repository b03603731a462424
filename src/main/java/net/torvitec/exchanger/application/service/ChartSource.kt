/*
 * Supplies the chart Series for a code pair over a ChartRange, or null instead.
 */
package net.torvitec.exchanger.application.service

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.domain.code.CodePair

interface ChartSource {
    fun retrieve(pair: CodePair, range: ChartRange): Series?
}
