/*
 * Gets a chart series for a pair by charting the codes that fixed-rate codes are pegged to, then
 * rescaling the points back to the requested pair. The resolved pair goes to the ChartSource
 * delegate. A null result raises EmptyDataException, and so does a series with no points. The base
 * adjustment divides each point by the base code's fixed rate and the quote adjustment multiplies
 * by the quote's. The result is relabelled with the caller's pair.
 */
package net.torvitec.exchanger.infrastructure.charts.repository

import net.torvitec.exchanger.application.repository.FixedRateRepository
import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.exception.EmptyDataException

class FixedRateChartRepository(
    private val fixedRateRepository: FixedRateRepository,
    private val chartSourceDelegate: ChartSource
) : ChartRepository {

    override fun retrieve(pair: CodePair, range: ChartRange): Series {
        val remotePair = resolve(pair)
        val series = chartSourceDelegate.retrieve(remotePair, range) ?: throw EmptyDataException()

        // The checks run on the remote series, before any rescaling: no series and an empty one
        // both mean no data.
        if (series.points.isEmpty()) throw EmptyDataException()

        // Example: base fixed at 2 and quote fixed at 4, so a remote point of 10 becomes 10 / 2 =
        // 5, then 5 * 4 = 20. Without copy the series would still carry the remote pair.
        return series
            .adjustBase(pair)
            .adjustQuote(pair)
            .copy(pair = pair)
    }

    private fun Series.adjustBase(pair: CodePair): Series {
        // A base with no fixed rate leaves the series untouched. Otherwise the rate value is
        // converted to Double before dividing.
        val fixedRate = fixedRateRepository.findRate(pair.base) ?: return this
        val points = points.map { it.copy(value = it.value / fixedRate.value.toDouble()) }
        return copy(points = points)
    }

    private fun Series.adjustQuote(pair: CodePair): Series {
        // A quote with no fixed rate leaves the series untouched. Otherwise every point is
        // multiplied by the rate.
        val fixedRate = fixedRateRepository.findRate(pair.quote) ?: return this
        val points = points.map { it.copy(value = it.value * fixedRate.value.toDouble()) }
        return copy(points = points)
    }

    private fun resolve(pair: CodePair): CodePair {
        val base = resolve(pair.base)
        val quote = resolve(pair.quote)

        return CodePair(base, quote)
    }

    // Codes with a fixed rate are charted through the code they are pegged to
    private fun resolve(code: Code) =
        fixedRateRepository.findRate(code)?.quote ?: code
}
