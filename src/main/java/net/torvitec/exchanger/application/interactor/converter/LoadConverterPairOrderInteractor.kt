/*
 * Restores the stored direction of a code pair from preferences. The stored string is parsed as a
 * CodePair.Order name and applied to the given pair through its ascending() or descending(). A
 * missing, empty or unrecognised value gives null, so callers can fall back to their own default.
 */
package net.torvitec.exchanger.application.interactor.converter

import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadConverterPairOrderInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(pair: CodePair): CodePair? {
        return preferencesRepository.findString(pair.toPairOrderKey())
                ?.let {
                    // Unknown or empty stored values are treated as absent
                    if (it.isNotEmpty()) {
                        try {
                            // valueOf throws IllegalArgumentException for any name that is not an
                            // Order constant, for example one whose case differs.
                            CodePair.Order.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } else {
                        null
                    }
                }
                ?.let {
                    // The order is applied to the given pair itself, so the result keeps that
                    // pair's codes.
                    when (it) {
                        CodePair.Order.Ascending -> pair.ascending()
                        CodePair.Order.Descending -> pair.descending()
                    }
                }
    }

    /**
     * The key is the constant prefix, a dot and the pair's unique value. It must stay identical to
     * the key in SaveConverterPairOrderInteractor.
     */
    private fun CodePair.toPairOrderKey() = "$KeyPairOrder.$unique"

    companion object {
        private const val KeyPairOrder = "converter.pair.order"
    }
}
