/*
 * Reports whether a code, alone or for a given chart range, can be charted: it is accepted when
 * either the short-range or the long-range index accepts it.
 */
package net.torvitec.exchanger.charts.yahoo.v7

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.charts.model.ChartRange

class YahooChartAvailability {

    companion object {

        fun isAvailable(code: Code): Boolean {
            return ShortTimeRangeIndex.isAvailable(code) || LongTimeRangeIndex.isAvailable(code)
        }

        fun isAvailableFor(code: Code, range: ChartRange): Boolean {
            return ShortTimeRangeIndex.isAvailableFor(code, range) || LongTimeRangeIndex.isAvailableFor(code, range)
        }
    }
}
