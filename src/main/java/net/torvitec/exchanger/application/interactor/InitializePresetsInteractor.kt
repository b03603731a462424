/*
 * Seeds preferences once, only while no "favourites" key exists. It saves country-based preset
 * favourites, then a fixed currency and amount preset derived from the first favourite, or USD
 * when there are none.
 */
package net.torvitec.exchanger.application.interactor

import kotlin.Pair

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService

class InitializePresetsInteractor(private val preferencesRepository: PreferencesRepository,
                                  private val countryCodeService: CountryCodeService) {

    companion object {
        private val DefaultCurrencyCode = Code.USD
    }

    operator fun invoke() {
        // Any failure, including the country lookup, is swallowed. If favourites was not saved
        // yet, the next call retries the whole setup.
        try {
            if (!preferencesRepository.contains("favourites"))
                initialize()
        } catch (ex: Exception) {
            //ignore
        }
    }

    private fun initialize() {
        val country = countryCodeService.loadCountryCode()
        val favorites = FindPresetFavoritesInteractor.findPresetsFor(country)
        preferencesRepository.saveCodeList("favourites", favorites)

        val code = if (favorites.isNotEmpty()) favorites[0] else DefaultCurrencyCode
        val amount = FindPresetAmountInteractor.findPresetFor(code)
        // The stored currency is taken from the returned amount's code rather than from the code
        // that was looked up.
        val preferences = listOf(Pair("fixed.currency", amount.code.name),
                                 Pair("fixed.amount", amount.quantity))

        preferencesRepository.save(preferences)
    }
}
