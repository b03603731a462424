/*
 * Declares how the charts screen's chosen range and mode are saved and read back, with null when
 * nothing usable is stored.
 */
package net.torvitec.exchanger.settings

import net.torvitec.exchanger.charts.model.ChartMode
import net.torvitec.exchanger.charts.model.ChartRange

interface ChartsSettings {
    fun saveChartRange(range: ChartRange)
    fun loadChartRange(): ChartRange?

    fun saveChartMode(mode: ChartMode)
    fun loadChartMode(): ChartMode?
}
