/*
 * Chooses favorite currency codes for a country. Stored presets win, and otherwise usage codes are
 * topped up with the unused defaults and cut to eight.
 */
package net.torvitec.exchanger.application.presets

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CountryCode
import net.torvitec.exchanger.application.repository.PresetRepository
import net.torvitec.exchanger.application.repository.UsageRepository

class FavoritePresets {
    companion object {
        private const val MaxSize: Int = 8

        private val Defaults = listOf(Code.USD, Code.EUR, Code.JPY, Code.GBP, Code.CHF, Code.CAD, Code.AUD, Code.NZD)

        fun findPresetsFor(country: CountryCode) = PresetRepository.findPresets(country).let { presets ->
            when {
                presets.isNotEmpty() -> presets
                else -> UsageRepository.findUsageFor(country).let { codes ->
                    (codes + Defaults.filterNot { codes.contains(it) }).subList(0, MaxSize)
                }
            }
        }
    }
}
