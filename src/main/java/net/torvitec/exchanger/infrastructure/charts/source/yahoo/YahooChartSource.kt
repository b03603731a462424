/*
 * Defines retrieval of a chart series, as timestamp-value pairs, for one code and range.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code

interface YahooChartSource {

    fun retrieve(code: Code, range: ChartRange): List<TimestampValue>
}
