/*
 * Turns offline series, fetched per currency code, into datestamped rates for any pair. A pair
 * with USD as base uses the quote's series directly, and one with USD as quote maps the base's
 * series through MoreMath.reciprocal. Any other pair combines both series, date by date, into a
 * cross rate.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.util.math.MoreMath

class PairOfflineChartSource(private val source: OfflineChartSource) {

    private fun toInverseValues(series: OfflineSeries) = series.data.map {
        DatestampValue(datestamp = it.key, value = MoreMath.reciprocal(it.value))
    }

    private fun toValues(series: OfflineSeries) = series.data.map {
        DatestampValue(datestamp = it.key, value = it.value)
    }

    /**
     * The subject Code.USD is compared with pair.base first, so a USD/USD pair takes the first
     * branch.
     */
    fun retrieve(pair: CodePair, range: ChartRange): List<DatestampValue> = when (Code.USD) {
        pair.base -> toValues(source.retrieve(pair.quote, range))

        pair.quote -> toInverseValues(source.retrieve(pair.base, range))

        else -> {
            // Neither side is USD: derive the cross rate from both USD series
            val quote = source.retrieve(pair.base, range)
            val base = source.retrieve(pair.quote, range)

            // Here quote holds pair.base's series and base holds pair.quote's, so each rate is
            // pair.quote's value over pair.base's; for example, 150 over 0.9 gives about 166.67.
            // Dates missing from pair.base's series, or with zero on either side, are dropped.
            val hash = base.data.mapNotNull { kvp ->
                val quoteQuotation = quote.data[kvp.key]
                val baseQuotation = kvp.value
                if (quoteQuotation != null && quoteQuotation != Zero) {
                    if (baseQuotation != Zero) {
                        DatestampValue(datestamp = kvp.key, value = (baseQuotation / quoteQuotation))
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            hash
        }
    }

    companion object {
        private const val Zero = 0.0
    }
}
