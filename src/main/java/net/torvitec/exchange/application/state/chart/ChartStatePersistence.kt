/*
 * Saves chart pair, range and mode changes to preferences by collecting each ChartStateFlows flow
 * in its own coroutine on Dispatchers.IO. initialize should be called once per ChartStateFlows.
 * The scopes are not stored, and since a StateFlow never completes, the collectors stay active
 * from then on.
 */
package net.torvitec.exchange.application.state.chart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvitec.exchanger.application.state.collectNonInitial
import net.torvitec.exchanger.domain.model.code.CodePair

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class ChartStatePersistence(private val preferencesRepository: PreferencesRepository) {
    /**
     * A second call starts another set of collectors, and each change would then be saved twice.
     */
    fun initialize(stateFlows: ChartStateFlows) {
        collectChartPair(stateFlows)
        collectChartRange(stateFlows)
        collectChartMode(stateFlows)
    }

    private fun collectChartPair(stateFlows: ChartStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            // The pair is converted to the model CodePair because the repository saves that type.
            stateFlows.getChartPair().collectNonInitial { value ->
                preferencesRepository.saveCodePair(KEY_CHART_PAIR, CodePair(value.base, value.quote))
            }
        }
    }

    private fun collectChartRange(stateFlows: ChartStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.getChartRange().collectNonInitial { value ->
                preferencesRepository.saveEnum(KEY_CHART_RANGE, value)
            }
        }
    }

    private fun collectChartMode(stateFlows: ChartStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.getChartMode().collectNonInitial { value ->
                preferencesRepository.saveEnum(KEY_CHART_MODE, value)
            }
        }
    }

    private companion object {
        const val KEY_CHART_PAIR = "memory.chart.pair"
        const val KEY_CHART_RANGE = "memory.chart.range"
        const val KEY_CHART_MODE = "memory.chart.mode"
    }
}
