/*
 * Stores the selected ChartMode in preferences under the key memory.chart.mode, so any reader must
 * use that key to restore it.
 */
package net.torvitec.exchanger.application.interactor.charts

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.charts.ChartMode

class SaveChartModeInteractor(private val preferencesRepository: PreferencesRepository) {
    operator fun invoke(mode: ChartMode) {
        preferencesRepository.saveEnum("memory.chart.mode", mode)
    }
}
