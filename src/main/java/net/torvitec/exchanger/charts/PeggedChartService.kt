/*
 * Wraps another chart source so that currencies with an entry in FixedRateIndex are charted
 * through the currency they are fixed to. Availability and fallback queries swap each such code
 * before asking the delegate. Retrieval fetches the swapped pair, scales each close by the fixed
 * rates, and relabels the series with the requested pair.
 */
package net.torvitec.exchanger.charts

import java.math.RoundingMode

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.rates.fixed.FixedRateIndex
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Series

class PeggedChartService(val delegate: ChartSource) : ChartSource {

    override fun isAvailable(code: Code): Boolean {
        val resolved = resolve(code)
        return delegate.isAvailable(resolved)
    }

    override fun isAvailable(pair: CodePair): Boolean {
        val resolved = resolve(pair)
        return delegate.isAvailable(resolved)
    }

    override fun isAvailableForRange(pair: CodePair, range: ChartRange): Boolean {
        val resolved = resolve(pair)
        return delegate.isAvailableForRange(resolved, range)
    }

    override fun findFallbackRange(pair: CodePair): ChartRange {
        val resolved = resolve(pair)
        return delegate.findFallbackRange(resolved)
    }

    override fun retrieve(pair: CodePair, range: ChartRange, snapshot: RatesSnapshot): Series {
        val maybeBaseRate = FixedRateIndex.findRate(pair.base)
        val maybeQuoteRate = FixedRateIndex.findRate(pair.quote)

        val baseCode = maybeBaseRate?.quote ?: pair.base
        val quoteCode = maybeQuoteRate?.quote ?: pair.quote

        val resolvedPair = CodePair(baseCode, quoteCode)
        val series = delegate.retrieve(resolvedPair, range, snapshot)

        // Divides by the base's fixed rate with half-even rounding: a close of 10 with a rate
        // value of 4 becomes 2.5.
        val convertedBase = if (maybeBaseRate == null) series else {
            val converted = series.points.map { it.copy(close = it.close.divide(maybeBaseRate.value, RoundingMode.HALF_EVEN)) }
            series.copy(points = converted)
        }

        // Works on the already divided closes, so when both sides are fixed the two adjustments
        // stack: 2.5 times a quote rate value of 3 gives 7.5.
        val convertedFinal = if (maybeQuoteRate == null) convertedBase else {
            val converted = convertedBase.points.map { it.copy(close = it.close.multiply(maybeQuoteRate.value)) }
            series.copy(points = converted)
        }

        // Restores the caller's pair, since the delegate labelled the series with the resolved
        // one.
        return convertedFinal.copy(pair = pair)
    }

    private fun resolve(pair: CodePair): CodePair {
        val baseCode = resolve(pair.base)
        val quoteCode = resolve(pair.quote)
        return CodePair(baseCode, quoteCode)
    }

    /**
     * Only the rate's quote matters here; its value is used only in retrieve.
     */
    private fun resolve(code: Code): Code {
        val maybeRate = FixedRateIndex.findRate(code)
        return maybeRate?.quote ?: code
    }
}
