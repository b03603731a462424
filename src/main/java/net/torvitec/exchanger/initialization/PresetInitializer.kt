/*
 * Seeds preferences from the SIM's country: it stores that country's favourite currency list, then
 * stores a preset amount and currency found for the first favourite. The country falls back to US
 * and the currency to USD, so both values are written even without a usable SIM.
 */
package net.torvitec.exchanger.initialization

import android.content.Context
import android.telephony.TelephonyManager

import java.util.Locale

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CountryCode
import net.torvitec.exchanger.application.interactor.FindPresetAmountInteractor
import net.torvitec.exchanger.application.presets.FavoritePresets

class PresetInitializer(private val context: Context, private val preferencesStorage: Storage) {

    fun initialize() {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val simCountryIso = telephonyManager.simCountryIso?.uppercase(Locale.getDefault())

        // Unknown or missing country codes fall back to the default
        val countryCode = simCountryIso
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        // valueOf throws for a name with no matching constant, such as "XX". That
                        // is turned into null so the default country applies.
                        CountryCode.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                ?: DefaultCountryCode

        val favorites = FavoritePresets.findPresetsFor(countryCode)
        preferencesStorage.saveCodeList("favourites", favorites)

        // If the country has no preset favourites, the amount preset is looked up for USD instead.
        val targetCode = if (favorites.isNotEmpty()) favorites[0] else DefaultCurrencyCode
        val amountPreset = FindPresetAmountInteractor.findPresetFor(targetCode)

        // Save amount and currency code
        preferencesStorage.save(listOf("fixed.currency" to amountPreset.code.name, "fixed.amount" to amountPreset.quantity))
    }

    companion object {
        private val DefaultCountryCode = CountryCode.US
        private val DefaultCurrencyCode = Code.USD
    }
}
