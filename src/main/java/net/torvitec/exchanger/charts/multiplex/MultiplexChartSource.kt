/*
 * Combines several chart sources behind one ChartSource. Availability checks are true when any
 * wrapped source answers true. Retrieval goes to the first source, in list order, that covers the
 * pair and range.
 */
package net.torvitec.exchanger.charts.multiplex

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.charts.ChartSource
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Series

class MultiplexChartSource(private val sources: List<ChartSource>) : ChartSource {

    override fun isAvailable(code: Code) = sources.any { it.isAvailable(code) }

    override fun isAvailable(pair: CodePair) = sources.any { it.isAvailable(pair) }

    override fun isAvailableForRange(pair: CodePair, range: ChartRange) = sources.any { it.isAvailableForRange(pair, range) }

    /**
     * Always OneWeek for every pair; not asked of the wrapped sources.
     */
    override fun findFallbackRange(pair: CodePair) = ChartRange.OneWeek

    override fun retrieve(pair: CodePair, range: ChartRange, snapshot: RatesSnapshot): Series {
        // Callers must check isAvailableForRange first: when no source covers the pair and range,
        // the !! throws NullPointerException.
        val source = sources.firstOrNull { it.isAvailableForRange(pair, range) }!!
        return source.retrieve(pair, range, snapshot)
    }
}
