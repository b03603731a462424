/*
 * Groups what a chart is drawn with: mode, data series, orientation, clock format and grouping. As
 * a data class, a change in any field yields an unequal value.
 */
package net.torvitec.exchanger.fragment.chart

import net.torvitec.exchanger.activity.ScreenOrientation
import net.torvitec.exchanger.domain.entity.chart.ChartMode
import net.torvitec.exchanger.domain.entity.chart.ChartSeries
import net.torvitec.exchanger.domain.entity.settings.TimeFormat

data class ChartRenderParams(
  val chartMode: ChartMode,
  val chartSeries: ChartSeries,
  val screenOrientation: ScreenOrientation,
  val timeFormat: TimeFormat,
  val grouping: Boolean)
