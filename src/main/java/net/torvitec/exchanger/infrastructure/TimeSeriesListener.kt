/*
 * Callback that receives a list of chart points as a time series.
 */
package net.torvitec.exchanger.infrastructure

import net.torvitec.exchanger.domain.charts.Point

interface TimeSeriesListener {

    fun updateTimeSeries(data: List<Point>)
}
