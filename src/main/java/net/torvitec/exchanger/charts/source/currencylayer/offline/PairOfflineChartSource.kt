/*
 * Fetches one or two series from the injected source on each call and combines them into dated
 * values.
 */
package net.torvitec.exchanger.charts.source.currencylayer.offline

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineSeries

/**
 * Turns the USD-based offline series into the rates of any pair: a USD base uses the quote's
 * series, a USD quote the inverse of the base's, and any other pair the cross rate through USD on
 * the dates both series hold with non-zero values.
 */
class PairOfflineChartSource(private val source: OfflineChartSource) {

    /**
     * when(Code.USD) takes the first branch whose expression equals USD, so a USD/USD pair takes
     * the base branch and gets the USD quote series.
     */
    fun retrieve(pair: CodePair, range: ChartRange): List<DatestampValue> = when (Code.USD) {
        pair.base -> toValues(source.retrieve(pair.quote, range))
        pair.quote -> toValues(source.retrieve(pair.base, range).inverse())
        else -> {
            val base = source.retrieve(pair.base, range).data
            val quote = source.retrieve(pair.quote, range).data
            // Dates follow the quote series; a date missing from the base series, or holding zero
            // on either side, is dropped. For example, base 0.9 and quote 0.8 on the same date
            // give 0.8 / 0.9 ≈ 0.889.
            quote.mapNotNull { (date, quoteValue) ->
                val baseValue = base[date]
                if (baseValue == null || baseValue == 0.0 || quoteValue == 0.0) null
                else DatestampValue(date, quoteValue / baseValue)
            }
        }
    }

    private fun toValues(series: OfflineSeries) =
        series.data.map { (datestamp, value) -> DatestampValue(datestamp, value) }
}
