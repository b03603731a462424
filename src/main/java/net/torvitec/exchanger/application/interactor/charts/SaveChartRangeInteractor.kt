/*
 * Stores the selected ChartRange in preferences under the key memory.chart.range, so any reader
 * must use that key to restore it.
 */
package net.torvitec.exchanger.application.interactor.charts

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.charts.ChartRange

class SaveChartRangeInteractor(private val preferencesRepository: PreferencesRepository) {
    operator fun invoke(range: ChartRange) {
        preferencesRepository.saveEnum("memory.chart.range", range)
    }
}
