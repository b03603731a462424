/*
 * Writes the invert mode for a code pair under the same key that LoadInvertModeInteractor reads,
 * then calls updateLastInvertTimestamp on the application state flows. The mode is first
 * normalised to the ordered orientation, flipped for unordered pairs, so both orderings of a pair
 * share one stored value.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.domain.entity.board.InvertMode
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveInvertModeInteractor(private val applicationStateFlows: ApplicationStateFlows,
                               private val preferencesRepository: PreferencesRepository) {

    fun invoke(pair: CodePair, mode: InvertMode) {
        val keyInvertMode = toInvertModeKey(pair)
        // Example: an unordered pair given None saves Invert, and LoadInvertModeInteractor flips
        // it back to None when it reads it.
        val normalisedMode = toNormalisedMode(pair, mode)

        preferencesRepository.saveEnum(keyInvertMode, normalisedMode)

        // Runs only after saveEnum has been called for the new mode.
        applicationStateFlows.updateLastInvertTimestamp()
    }

    private fun toInvertModeKey(pair: CodePair): String {
        return "${KeyModePrefix}.${pair.unique}"
    }

    private fun toNormalisedMode(pair: CodePair, mode: InvertMode): InvertMode {
        return if (pair.isOrdered) {
            mode
        } else {
            toOpposite(mode)
        }
    }

    private fun toOpposite(mode: InvertMode): InvertMode {
        return when (mode) {
            InvertMode.None -> InvertMode.Invert
            InvertMode.Invert -> InvertMode.None
        }
    }

    companion object {
        private const val KeyModePrefix = "mode.invert"
    }
}
