/*
 * Reads the chosen RateType for a code pair from the "mode.rate.<pair.unique>" preference. It
 * returns null when the value is missing, empty or not a RateType name.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.rate.RateType
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadCustomRateModeInteractor(private val preferencesRepository: PreferencesRepository) {
    companion object {
        private const val KeyRateModePrefix = "mode.rate"
    }

    operator fun invoke(pair: CodePair): RateType? {
        val modeKey = toRateModeKey(pair)
        val value = preferencesRepository.findString(modeKey) ?: return null
        // Empty text is rejected before valueOf, which would otherwise throw.
        if (value.isEmpty()) return null

        return try {
            RateType.valueOf(value)
        } catch (ex: IllegalArgumentException) {
            null
        }
    }

    private fun toRateModeKey(pair: CodePair) = "$KeyRateModePrefix.${pair.unique}"
}
