/*
 * Returns a country's favourite currency codes: its stored presets as they are, or, when there are
 * none, its usage codes followed by any defaults not among them, cut to seven.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.application.repository.PresetRepository
import net.torvitec.exchanger.application.repository.UsageRepository
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.country.Country

class FindPresetFavoritesInteractor {

    companion object {
        private val Defaults = listOf(Code.USD, Code.EUR, Code.JPY, Code.GBP, Code.CHF, Code.CAD, Code.AUD, Code.NZD)
        private const val MAX_SIZE = 7

        fun findPresetsFor(country: Country): List<Code> {
            val presetCodes = PresetRepository.findPresets(country)

            return if (presetCodes.isNotEmpty()) {
                presetCodes
            } else {
                val usageCodes = UsageRepository.findUsageFor(country)
                // Every default lands in the list exactly once, either through the usage codes or
                // here, so the list holds at least eight codes before the cut.
                val defaultCodes = Defaults.filterNot { usageCodes.contains(it) }
                (usageCodes + defaultCodes).subList(0, MAX_SIZE)
            }
        }
    }
}
