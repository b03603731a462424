/*
 * Builds a chart series for any currency pair from per-currency series that the wrapped source
 * returns. Pairs containing USD use one series directly or inverted. Other pairs fetch both
 * currencies and divide their values at matching timestamps. VED is swapped for VES before lookup,
 * but the returned Series keeps the caller's original pair.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo

import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Point
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.util.MoreMath

internal class PairYahooChartSource(private val source: YahooChartSource) : ChartSource {

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        val current = pair.replace(Code.VED, Code.VES)

        // Each branch compares USD with a side of the pair. If both sides are USD, the first
        // branch wins.
        val values = when (Code.USD) {
            current.base -> source.retrieve(current.quote, range)
            current.quote -> source.retrieve(current.base, range).toInverse()
            else -> {
                val base = source.retrieve(current.base, range)
                val quote = source.retrieve(current.quote, range)

                // Cross pair: each quote value is divided by the base value at the same timestamp.
                // With base 0.9 and quote 0.8, the point value is 0.8 / 0.9 ≈ 0.889.
                base.toPoints(quote)
            }
        }

        val points = values.map { Point(it.timestamp, it.value) }

        return Series(pair, points)
    }

    /**
     * Only timestamps present in both lists survive, in the quote list's order. If the base list
     * repeats a timestamp, associate keeps the last value for it.
     */
    private fun List<TimestampValue>.toPoints(quote: List<TimestampValue>): List<TimestampValue> {
        val timestampsToValue = this.associate { value ->
            value.timestamp to value.value
        }

        return quote.mapNotNull { value ->
            timestampsToValue[value.timestamp]?.let { timestamp ->
                value.copy(value = value.value / timestamp)
            }
        }
    }

    private fun List<TimestampValue>.toInverse() = map { value ->
        value.copy(value = MoreMath.reciprocal(value.value))
    }
}
