/*
 * Seeds the application data store once, on the first run with no stored favourite codes. It takes
 * favourites and an amount from legacy preferences when present, otherwise from country-based
 * presets. It then writes the favourites, the rates amount, the converter pair and the converter
 * amount. invoke drives this flow, the private helpers only read preferences, and
 * clearLegacyPreferences runs last, so legacy keys are deleted only after the new values are
 * saved.
 */
package net.torvitec.exchanger.application.interactor

import kotlinx.coroutines.flow.firstOrNull

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import net.torvitec.exchanger.infrastructure.system.repository.BigDecimalQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodeListQuery
import net.torvitec.exchanger.infrastructure.system.repository.CodeQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService

class SetupApplicationDataStoreInteractor(private val applicationDataStore: ApplicationDataStore,
                                          private val countryCodeService: CountryCodeService,
                                          private val preferencesRepository: PreferencesRepository) {

    companion object {
        private val PRIMARY_CODE   = Code.USD
        private val SECONDARY_CODE = Code.EUR

        /**
         * Any preference key starting with one of these prefixes is deleted by
         * clearLegacyPreferences.
         */
        private val LEGACY_PREFIXES = listOf(
            "memory.",
            "mode.",
            "snapshot.",
            "preference.",
            "fixed.",
            "google.",
            "migration.",
            "initial.",
            "migrate.",
        )
    }

    suspend operator fun invoke() {
        // A stored favourites value means setup already ran, so nothing is overwritten.
        if (applicationDataStore.getFavouritesCodes().firstOrNull() != null) {
            return
        }

        val (favouritesCodes, amount) = resolveOrMigrateCodesAndAmount()

        val primary   = favouritesCodes.firstOrNull() ?: PRIMARY_CODE
        // For favourites [GBP, JPY] the pair is (GBP, JPY); for [EUR] it is (EUR, USD), avoiding
        // EUR paired with itself; for an empty list it is (USD, EUR).
        val secondary = when {
            favouritesCodes.size >= 2     -> CodePair(favouritesCodes[0], favouritesCodes[1])
            primary == SECONDARY_CODE     -> CodePair(primary, PRIMARY_CODE)
            else                          -> CodePair(primary, SECONDARY_CODE)
        }

        applicationDataStore.saveFavouritesCodes(favouritesCodes)
        applicationDataStore.saveRatesAmount(amount)
        applicationDataStore.saveConverterPair(secondary)
        applicationDataStore.saveConverterAmount(amount)

        // This runs after every save, so a failed save leaves the legacy values available for the
        // next attempt.
        clearLegacyPreferences()
    }

    private fun resolveOrMigrateCodesAndAmount(): Pair<List<Code>, Amount> {
        val legacyFavourites = when {
            preferencesRepository.contains("favourites") ->
                preferencesRepository.findCodeList(CodeListQuery(key = "favourites", default = emptyList()))
            else                                         -> null
        }

        // A missing key and a stored empty list both fall through to the country presets.
        if (!legacyFavourites.isNullOrEmpty()) {
            val amount = resolveOrMigrateAmount(legacyFavourites.first())
            // The set keeps the first occurrence of each code in order, so [EUR, USD, EUR] becomes
            // [EUR, USD].
            return Pair(legacyFavourites.toSet().toList(), amount)
        }

        val country   = countryCodeService.loadCountryCode()
        val favourites = FindPresetFavoritesInteractor.findPresetsFor(country)
        val primary   = favourites.firstOrNull() ?: PRIMARY_CODE
        val amount    = FindPresetAmountInteractor.findPresetFor(primary)
        return Pair(favourites, amount)
    }

    /**
     * The saved fixed currency takes precedence over the first favourite, and its quantity
     * defaults to that currency's preset.
     */
    private fun resolveOrMigrateAmount(primary: Code): Amount = when {
        preferencesRepository.contains("fixed.currency") -> {
            val code     = preferencesRepository.findCode(CodeQuery(key = "fixed.currency", default = primary))
            val quantity = preferencesRepository.findBigDecimal(BigDecimalQuery(key = "fixed.amount", default = FindPresetAmountInteractor.findPresetFor(code).quantity))
            Amount(code, quantity)
        }
        else -> FindPresetAmountInteractor.findPresetFor(primary)
    }

    private fun clearLegacyPreferences() {
        val legacyKeys = preferencesRepository.keys()
            .filter { key -> LEGACY_PREFIXES.any { prefix -> key.startsWith(prefix) } }
            .plus("favourites")

        preferencesRepository.remove(legacyKeys)
    }
}
