/*
 * Fetches a series from the delegate after replacing each fixed-rate code with its rate's quote
 * code. It then rescales the points by each side's fixed rate and relabels the series with the
 * requested pair. An empty result is rejected with EmptyDataException before any rescaling.
 */
package net.torvitec.exchanger.charts.repository

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.rates.fixed.FixedRates
import net.torvitec.exchanger.charts.exception.EmptyDataException
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Series
import net.torvitec.exchanger.charts.source.ChartSource

class FixedRateChartRepository(private val delegate: ChartSource) : ChartRepository {

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        val resolvedPair = resolve(pair)
        val series = delegate.retrieve(resolvedPair, range)

        if (series.points.isEmpty()) throw EmptyDataException()

        // The base side is divided by its fixed rate and the quote side multiplied by its rate. If
        // the base has rate 2 and the quote has none, a delegate value of 10 becomes 5.
        return series
                .adjustBase(pair)
                .adjustQuote(pair)
                .copy(pair = pair)
    }

    private fun Series.adjustBase(pair: CodePair): Series {
        // A code without a fixed rate leaves the series unchanged.
        val rate = FixedRates.findRate(pair.base) ?: return this
        val value = rate.value.toDouble()
        return copy(points = points.map { it.copy(value = it.value / value) })
    }

    private fun Series.adjustQuote(pair: CodePair): Series {
        val rate = FixedRates.findRate(pair.quote) ?: return this
        val value = rate.value.toDouble()
        return copy(points = points.map { it.copy(value = it.value * value) })
    }

    private fun resolve(pair: CodePair) = CodePair(resolve(pair.base), resolve(pair.quote))

    // Codes with a fixed rate are charted through the currency they are pegged to
    private fun resolve(code: Code) = FixedRates.findRate(code)?.quote ?: code
}
