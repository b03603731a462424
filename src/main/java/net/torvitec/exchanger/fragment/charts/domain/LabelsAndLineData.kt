/*
 * Bundles chart points and their label strings with the LineData that a line chart renders.
 */
package net.torvitec.exchanger.fragment.charts.domain

import com.github.mikephil.charting.data.LineData

import net.torvitec.exchanger.charts.model.Point

data class LabelsAndLineData(val points: List<Point>,
                             val labels: List<String>,
                             val data: LineData)
