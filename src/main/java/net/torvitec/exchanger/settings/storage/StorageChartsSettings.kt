/*
 * Persists the chart range and mode as their enum names under fixed string keys in the injected
 * Storage. Loading reads the string back and converts it with EnumHelper.valueOfOrNull, so a
 * missing or unrecognised name yields null and the caller picks a default.
 */
package net.torvitec.exchanger.settings.storage

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.charts.model.ChartMode
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.settings.ChartsSettings
import net.torvitec.exchanger.util.misc.EnumHelper

class StorageChartsSettings(private val storage: Storage) : ChartsSettings {
    private val KeyMemoryChartMode = "memory.chart.mode"
    private val KeyMemoryChartRange = "memory.chart.range"

    override fun loadChartRange(): ChartRange? {
        val value = storage.findString(KeyMemoryChartRange)
        return EnumHelper.valueOfOrNull<ChartRange>(value)
    }

    override fun saveChartRange(range: ChartRange) {
        // The constant's name is stored, so renaming a ChartRange constant leaves previously saved
        // values unmatched on load.
        storage.saveString(KeyMemoryChartRange, range.name)
    }

    override fun loadChartMode(): ChartMode? {
        val value = storage.findString(KeyMemoryChartMode)
        return EnumHelper.valueOfOrNull<ChartMode>(value)
    }

    override fun saveChartMode(mode: ChartMode) {
        storage.saveString(KeyMemoryChartMode, mode.name)
    }
}
