/*
 * Persists per-currency-pair rate settings as strings in a preferences repository: the rate type a
 * pair uses, whether its display is inverted, and custom rate values per rate type. Each entry's
 * key is built from a fixed prefix and the pair's unique text. Pairs whose isOrdered is false are
 * normalised the same way on save and on load: invert modes are flipped and custom rates are
 * replaced by their reciprocal. A value read back therefore matches what was saved for the same
 * pair.
 */
package net.torvitec.exchanger.settings.storage

import java.math.BigDecimal

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.constant.RateType
import net.torvitec.exchanger.domain.board.InvertMode
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.settings.RateSettings
import net.torvitec.exchanger.util.MoreMath

class StorageRateSettings(private val preferencesRepository: PreferencesRepository) : RateSettings {

    /**
     * Returns null when nothing is stored, when the stored name is empty, or when it matches no
     * RateType constant, because valueOf throws IllegalArgumentException for unknown names.
     */
    override fun loadCustomRateModeFor(pair: CodePair): RateType? {
        val key = pair.toRateModeKey()
        return preferencesRepository.findString(key)
            ?.let { name ->
                if (name.isEmpty()) {
                    null
                } else {
                    try {
                        RateType.valueOf(name)
                    } catch (ex: IllegalArgumentException) {
                        null
                    }
                }
            }
    }

    /**
     * Decodes the stored name in the same way as the rate mode, giving null when it is missing,
     * empty or unknown. It then flips the result again for an unordered pair, undoing the flip
     * made in saveInvertModeFor.
     */
    override fun loadInvertModeFor(pair: CodePair): InvertMode? {
        val key = pair.toInvertModeKey()

        val mode = preferencesRepository.findString(key)
            ?.let { name ->
                if (name.isEmpty()) {
                    null
                } else {
                    try {
                        InvertMode.valueOf(name)
                    } catch (ex: IllegalArgumentException) {
                        null
                    }
                }
            }

        return mode
            ?.let { pair.toNormalisedMode(it) }
    }

    override fun saveInvertModeFor(pair: CodePair, mode: InvertMode) {
        val key = pair.toInvertModeKey()
        // For an unordered pair, Invert is stored as None and None is stored as Invert.
        val value = pair.toNormalisedMode(mode)
        preferencesRepository.saveString(key, value.name)
    }

    override fun saveCustomRateModeFor(pair: CodePair, mode: RateType) {
        val key = pair.toRateModeKey()
        preferencesRepository.saveString(key, mode.name)
    }

    private fun CodePair.toRateModeKey() = "$KeyRateModePrefix.$unique"

    /**
     * Stored text that BigDecimal cannot parse yields null instead of throwing. For an unordered
     * pair, a stored 4 is returned as 0.2500000000000000, and a stored zero comes back as zero.
     */
    override fun loadCustomRateFor(pair: CodePair, mode: RateType): BigDecimal? {
        val key = toRateKey(pair, mode)

        return preferencesRepository.findString(key)
            ?.let { toBigDecimal(it) }
            ?.let { number -> if (pair.isOrdered) number else MoreMath.reciprocal(number) }
    }

    override fun saveCustomRateFor(pair: CodePair, mode: RateType, value: BigDecimal) {
        val key = toRateKey(pair, mode)
        // Saving 0.25 for an unordered pair stores 4.0000000000000000, its reciprocal at scale 16.
        // The reciprocal taken on load then restores 0.25, up to rounding.
        val ordered = if (pair.isOrdered) value else MoreMath.reciprocal(value)
        preferencesRepository.saveString(key, ordered.toString())
    }

    private fun toBigDecimal(value: String) =
        try {
            BigDecimal(value)
        } catch (ex: Exception) {
            null
        }

    /**
     * The type name is lowercased, so each rate type keeps its own custom value for a pair under
     * rate.<type>.<unique>.
     */
    private fun toRateKey(pair: CodePair, type: RateType) =
        "$KeyRatePrefix.${type.name.lowercase()}.${pair.unique}"

    private fun CodePair.toInvertModeKey() = "$KeyInvertModePrefix.${unique}"

    private fun CodePair.toNormalisedMode(mode: InvertMode) = if (isOrdered) mode else toOpposite(mode)

    private fun toOpposite(mode: InvertMode) = when (mode) {
        InvertMode.None -> InvertMode.Invert
        InvertMode.Invert -> InvertMode.None
    }

    companion object {
        private const val KeyInvertModePrefix = "mode.invert"
        private const val KeyRateModePrefix = "mode.rate"
        private const val KeyRatePrefix = "rate"
    }
}
