/*
 * Builds the startup ChartState from saved preferences, reading the pair, range and mode under
 * fixed keys. Wherever nothing usable is stored, it uses the fallback state's value instead. The
 * keys match those written by ChartStatePersistence, so a saved choice comes back on the next
 * load.
 */
package net.torvitec.exchange.application.state.chart

import net.torvitec.exchanger.domain.entity.chart.ChartMode
import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.model.code.CodePair as ModelCodePair
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.EnumQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class ChartStateLoader(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackState: ChartState,
) {
    fun loadState(): ChartState {
        return ChartState(
            chartPair = loadChartPair(fallbackState.chartPair),
            chartRange = loadChartRange(fallbackState.chartRange),
            chartMode = loadChartMode(fallbackState.chartMode),
        )
    }

    /**
     * Converts between the domain entity CodePair and the model CodePair in both directions, since
     * the repository query takes and returns the model type.
     */
    private fun loadChartPair(default: CodePair): CodePair =
        preferencesRepository.findCodePair(
            CodePairQuery(KEY_CHART_PAIR, ModelCodePair(default.base, default.quote))
        ).let { CodePair(it.base, it.quote) }

    // A missing, empty or unknown stored name falls back to the default.
    private fun loadChartRange(default: ChartRange): ChartRange =
        preferencesRepository.findEnum(
            EnumQuery(KEY_CHART_RANGE, { name: String? ->
                if (name.isNullOrEmpty()) {
                    default
                } else {
                    try {
                        // valueOf is case-sensitive and needs the exact constant name, so any
                        // other stored text throws and lands in the catch.
                        ChartRange.valueOf(name)
                    } catch (e: IllegalArgumentException) {
                        default
                    }
                }
            })
        )

    /**
     * Same fallback rules as loadChartRange, applied to ChartMode.
     */
    private fun loadChartMode(default: ChartMode): ChartMode =
        preferencesRepository.findEnum(
            EnumQuery(KEY_CHART_MODE, { name: String? ->
                if (name.isNullOrEmpty()) {
                    default
                } else {
                    try {
                        ChartMode.valueOf(name)
                    } catch (e: IllegalArgumentException) {
                        default
                    }
                }
            })
        )

    /**
     * These strings must stay equal to the keys in ChartStatePersistence, or saved values would
     * never be found.
     */
    private companion object {
        const val KEY_CHART_PAIR = "memory.chart.pair"
        const val KEY_CHART_RANGE = "memory.chart.range"
        const val KEY_CHART_MODE = "memory.chart.mode"
    }
}
