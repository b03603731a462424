/*
 * Builds a chart series for a currency pair out of per-code series, each giving a code's amount
 * per one USD. A USD-based pair uses the quote's series directly, and a USD-quoted pair inverts
 * the base's series. Any other pair fetches both series and divides them at their shared
 * timestamps.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chart.Point
import net.torvitec.exchanger.domain.model.chart.Series
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.ChartSource
import net.torvitec.exchanger.util.math.MoreMath

class PairYahooChartSource(private val source: YahooChartSource) : ChartSource {

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        // VED is looked up as VES, yet the returned Series keeps the caller's original pair.
        val tuned = pair.replace(Code.VED, Code.VES)

        val values = when(tuned.base) {
            Code.USD -> source.retrieve(tuned.quote, range)
            else -> when (tuned.quote) {
                Code.USD -> toInverse(source.retrieve(tuned.base, range))
                else -> toPoints(source.retrieve(tuned.base, range), source.retrieve(tuned.quote, range))
            }
        }
        return Series(pair, values.map { Point(timestamp = it.timestamp, value = it.value) })
    }

    private fun toInverse(data: List<TimestampValue>): List<TimestampValue> {
        return data.map { it.copy(value = MoreMath.reciprocal(it.value)) }
    }

    private fun toPoints(x: List<TimestampValue>, y: List<TimestampValue>): List<TimestampValue> {
        val xLookup = x.associate { it.timestamp to it.value }
        // Example: 0.9 EUR per USD divided by 0.8 GBP per USD gives 1.125 EUR per GBP. Timestamps
        // absent from either list are dropped, and a repeated base timestamp keeps its last value.
        val result = y.mapNotNull { yy -> xLookup[yy.timestamp]?.let { xx -> yy.copy(value = yy.value / xx) } }
        return result
    }
}
