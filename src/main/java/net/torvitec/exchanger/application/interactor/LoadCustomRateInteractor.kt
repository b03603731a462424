/*
 * Loads a user-set rate for a code pair and rate type from a string preference. It returns null
 * when the preference is missing or unparseable. The stored value is used as is for ordered pairs
 * and through MoreMath.reciprocal otherwise.
 */
package net.torvitec.exchanger.application.interactor

import java.math.BigDecimal

import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.rate.RateType
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.util.math.MoreMath

class LoadCustomRateInteractor(private val preferencesRepository: PreferencesRepository) {
    companion object {
        private const val KeyRatePrefix = "rate"
    }

    operator fun invoke(pair: CodePair, mode: RateType): BigDecimal? {
        val modeKey = toRateKey(pair, mode)
        val value = preferencesRepository.findString(modeKey) ?: return null
        // Malformed text becomes null instead of throwing.
        val decimal = value.toBigDecimal() ?: return null

        // The key uses pair.unique, so one stored value serves both directions of a pair, and an
        // unordered pair receives the reciprocal.
        return when (pair.isOrdered) {
            true -> decimal
            false -> MoreMath.reciprocal(decimal)
        }
    }

    private fun String.toBigDecimal() = try {
        BigDecimal(this)
    } catch (ex: Exception) {
        null
    }

    /**
     * Key format "rate.<lowercased type name>.<pair.unique>".
     */
    private fun toRateKey(pair: CodePair, type: RateType) = "$KeyRatePrefix.${type.name.lowercase()}.${pair.unique}"
}
