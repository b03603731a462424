/*
 * Saves the chosen rate type for a code pair as the enum's name, under a key built from the pair's
 * unique value.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.rate.RateType
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveCustomRateModeInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(pair: CodePair, mode: RateType) {
        val key = toRateModeKey(pair)

        // Unlike the invert mode, the name is saved unchanged whatever the pair's order.
        preferencesRepository.saveString(key, mode.name)
    }

    private fun toRateModeKey(pair: CodePair): String {
        return "${KeyRateModePrefix}.${pair.unique}"
    }

    companion object {
        private const val KeyRateModePrefix = "mode.rate"
    }
}
