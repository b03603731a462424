/*
 * Persists a custom rate for a code pair and rate type as a string preference. The key is built
 * from the type's lowercased name and the pair's unique value.
 */
package net.torvitec.exchanger.application.interactor

import java.math.BigDecimal

import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.rate.RateType
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.util.math.MoreMath

class SaveCustomRateInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(pair: CodePair, mode: RateType, value: BigDecimal) {
        val key = toRateKey(pair, mode)
        // Rates are stored in the ordered direction, so for an unordered pair the reciprocal is
        // saved: a value of 4 is stored as the reciprocal of 4.
        val finalValue = if (pair.isOrdered) value else MoreMath.reciprocal(value)

        preferencesRepository.saveString(key, finalValue.toString())
    }

    private fun toRateKey(pair: CodePair, type: RateType): String {
        return "${KeyRatePrefix}.${type.name.lowercase()}.${pair.unique}"
    }

    companion object {
        private const val KeyRatePrefix = "rate"
    }
}
