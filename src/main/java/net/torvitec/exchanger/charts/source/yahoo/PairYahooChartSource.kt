/*
 * Builds a chart Series for a currency pair from per-code series fetched through a
 * YahooChartSource, with USD as the pivot. A USD base uses the quote's series as is, a USD quote
 * inverts the base's series, and any other pair divides the quote's values by the base's.
 */
package net.torvitec.exchanger.charts.source.yahoo

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Point
import net.torvitec.exchanger.charts.model.Series
import net.torvitec.exchanger.charts.source.ChartSource

class PairYahooChartSource(private val source: YahooChartSource) : ChartSource {
    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        val values = when (Code.USD) {
            pair.base -> source.retrieve(pair.quote, range)
            pair.quote -> source.retrieve(pair.base, range).toInverse()
            else -> {
                val base = source.retrieve(pair.base, range)
                val quote = source.retrieve(pair.quote, range)
                quote.toPoints(base)
            }
        }
        val points = values.map { Point(it.timestamp, it.value) }
        return Series(pair, points)
    }

    /**
     * Keeps the quote list's order and drops timestamps missing from base; e.g. quote 1.5 over
     * base 0.75 at one timestamp gives 2.0. Duplicate base timestamps keep the last value.
     */
    private fun List<TimestampValue>.toPoints(base: List<TimestampValue>): List<TimestampValue> {
        val index = base.map { it.timestamp to it.value }.toMap()
        return mapNotNull {
            index.get(it.timestamp)?.let { baseValue ->
                TimestampValue(it.timestamp, it.value / baseValue)
            }
        }
    }

    private fun List<TimestampValue>.toInverse() = map { TimestampValue(it.timestamp, MoreMath.reciprocal(it.value)) }
}
