/*
 * Holds rates for a currency pair, keyed by datestamp; inverse swaps base and quote and maps each
 * rate through MoreMath.reciprocal.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline

import net.torvitec.exchanger.util.math.MoreMath

data class OfflineSeries(val base: String, val quote: String, val data: Map<String, Double>) {

    fun inverse(): OfflineSeries {

        val newData = data.mapValues { MoreMath.reciprocal(it.value) }

        return OfflineSeries(base = quote, quote = base, newData)
    }
}
