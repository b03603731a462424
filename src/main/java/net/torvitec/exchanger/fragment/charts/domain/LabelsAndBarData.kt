/*
 * Bundles the raw points, their label strings and an aggregated point list with the BarData that a
 * bar chart renders.
 */
package net.torvitec.exchanger.fragment.charts.domain

import com.github.mikephil.charting.data.BarData

import net.torvitec.exchanger.charts.model.Point

data class LabelsAndBarData(val points: List<Point>,
                            val labels: List<String>,
                            val aggregated: List<Point>,
                            val data: BarData)
