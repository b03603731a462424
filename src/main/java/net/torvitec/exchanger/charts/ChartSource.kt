/*
 * Defines what a chart provider answers: whether a currency, pair or pair over a range can be
 * charted, which range to fall back to, and the series itself.
 */
package net.torvitec.exchanger.charts

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Series

interface ChartSource {
    fun isAvailable(code: Code): Boolean
    fun isAvailable(pair: CodePair): Boolean
    fun isAvailableForRange(pair: CodePair, range: ChartRange): Boolean
    fun findFallbackRange(pair: CodePair): ChartRange
    fun retrieve(pair: CodePair, range: ChartRange, snapshot: RatesSnapshot): Series
}
