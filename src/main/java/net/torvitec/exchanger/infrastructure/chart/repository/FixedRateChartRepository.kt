/*
 * Serves chart series for pairs in which either code may have a fixed rate. Each such code is
 * replaced by the quote code of its fixed rate, and the delegate source is queried with that
 * resolved pair. The returned points are then scaled by the fixed rates, and the series is
 * relabelled with the pair that was requested. A code without a fixed rate passes through
 * unchanged.
 */
package net.torvitec.exchanger.infrastructure.chart.repository

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chart.Series
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.ChartRepository
import net.torvitec.exchanger.infrastructure.chart.ChartSource
import net.torvitec.exchanger.infrastructure.chart.exception.EmptyDataException
import net.torvitec.exchanger.infrastructure.rate.FixedRateRepository

class FixedRateChartRepository(private val fixedRateRepository: FixedRateRepository, private val chartSourceDelegate: ChartSource) : ChartRepository {

    private fun adjustBase(pair: CodePair, series: Series): Series {
        val rate = fixedRateRepository.findRate(pair.base)
        if (rate == null)
            return series
        val fixedRate = rate.value.toDouble()
        // Every point is divided by the base code's fixed rate value: a point of 10 with a rate
        // value of 4 becomes 2.5.
        return series.copy(points = series.points.map { it.copy(value = it.value / fixedRate) })
    }

    private fun adjustQuote(pair: CodePair, series: Series): Series {
        val rate = fixedRateRepository.findRate(pair.quote)
        if (rate == null)
            return series
        val fixedRate = rate.value.toDouble()
        // Every point is multiplied by the quote code's rate value: a point of 10 with a rate
        // value of 4 becomes 40.
        return series.copy(points = series.points.map { it.copy(value = it.value * fixedRate) })
    }

    private fun resolve(code: Code): Code {
        return fixedRateRepository.findRate(code)?.quote ?: code
    }

    private fun resolve(pair: CodePair): CodePair {
        return CodePair(base = resolve(pair.base), quote = resolve(pair.quote))
    }

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        //pair could be a fixedRate pair or include a fixedRate code. resolve the pairs, pull chart series
        //then apply the fixedRate for the fixedRate code present.
        val resolved = resolve(pair); val series = chartSourceDelegate.retrieve(resolved, range)
        if (series.points.isEmpty())
            // An empty series from the delegate is rejected before any scaling is applied.
            throw EmptyDataException()
        // Base scaling runs before quote scaling, and the result carries the requested pair, not
        // the resolved pair.
        return adjustQuote(pair, adjustBase(pair, series)).copy(pair = pair)
    }
}
