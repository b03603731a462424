/*
 * Holds one base/quote series of datestamped rates. inverse swaps the two codes and takes the
 * reciprocal of each rate.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline

import net.torvitec.exchanger.util.MoreMath

data class OfflineSeries(val base: String, val quote: String, val data: Map<String, Double>) {
    fun inverse() = OfflineSeries(quote, base, data.mapValues { (_, value) -> MoreMath.reciprocal(value)})
}
