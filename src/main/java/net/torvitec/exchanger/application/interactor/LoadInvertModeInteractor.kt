/*
 * Reads the stored invert mode for a code pair from preferences, using a key built from the pair's
 * unique value. It then maps that mode to the caller's orientation. A missing, empty or
 * unrecognised stored name gives null. For a pair that is not ordered, the stored mode is flipped,
 * which matches how SaveInvertModeInteractor writes it.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.domain.entity.board.InvertMode
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadInvertModeInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(pair: CodePair): InvertMode? {
        val keyInvertMode = toInvertModeKey(pair)

        val storedMode = preferencesRepository.findString(keyInvertMode) ?: return null
        // Empty or unknown stored names are treated as absent
        val invertMode = if (storedMode.isNotEmpty()) {
            try {
                InvertMode.valueOf(storedMode)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            null
        } ?: return null

        // The stored mode is relative to the ordered orientation, so an unordered pair reads the
        // opposite: a stored Invert comes back as None.
        return toNormalisedMode(pair, invertMode)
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
