/*
 * Pairs a timestamp with a list of chart points; Empty uses timestamp zero and no points.
 */
package net.torvitec.exchanger.fragment.charts.domain

import net.torvitec.exchanger.charts.model.Point

data class ChartSeriesData(val timestamp: Long, val points: List<Point>) {
    companion object {
        val Empty = ChartSeriesData(0, listOf())
    }
}
