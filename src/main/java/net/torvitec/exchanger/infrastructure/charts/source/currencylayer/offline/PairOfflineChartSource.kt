/*
 * Turns per-currency series, each holding USD-based rates for one code, into points for any code
 * pair. A USD base uses the quote's series as is, and a USD quote takes reciprocals of the base's
 * series. Any other pair divides quote by base date by date, so it needs two source calls.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.util.MoreMath

class PairOfflineChartSource(private val source: OfflineChartSource) {

    companion object {
        private const val Zero = 0.0
    }

    /**
     * The when compares Code.USD with the base first, so a USD/USD pair takes the first branch.
     * Example: base EUR at 0.9 and quote GBP at 0.8 on one date give 0.8 / 0.9 ≈ 0.889.
     */
    fun retrieve(pair: CodePair, range: ChartRange): List<DatestampValue> =
        when (Code.USD) {
            pair.base -> toValues(source.retrieve(pair.quote, range))
            pair.quote -> toInverseValues(source.retrieve(pair.base, range))
            else -> {
                // Cross rate through USD, only for dates present in both series with non-zero values
                val base = source.retrieve(pair.base, range)
                val quote = source.retrieve(pair.quote, range).data
                // Points follow the entry order of the quote series, and dates missing from the
                // base series are dropped.
                quote.mapNotNull { (date, quoteValue) ->
                    val baseValue = base.data[date]
                    when {
                        baseValue == null -> null
                        quoteValue == Zero -> null
                        baseValue == Zero -> null
                        else -> DatestampValue(date, quoteValue / baseValue)
                    }
                }
            }
        }

    private fun toValues(series: OfflineSeries) =
        series.data.map { (datestamp, value) -> DatestampValue(datestamp, value) }

    private fun toInverseValues(series: OfflineSeries) =
        series.data.map { (datestamp, value) -> DatestampValue(datestamp, MoreMath.reciprocal(value)) }
}
