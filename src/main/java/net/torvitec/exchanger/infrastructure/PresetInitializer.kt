/*
 * Seeds currency settings from the SIM's country. The country selects a list of favorite
 * currencies, which is saved. The first favorite, or USD when the list is empty, selects a preset
 * amount that is saved as the global amount. An absent, empty or unrecognised SIM country falls
 * back to US.
 */
package net.torvitec.exchanger.infrastructure

import android.content.Context
import android.telephony.TelephonyManager

import net.torvitec.exchanger.application.domain.Amount
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CountryCode
import net.torvitec.exchanger.application.interactor.FindPresetAmountInteractor
import net.torvitec.exchanger.application.presets.FavoritePresets
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.GlobalSettings

class PresetInitializer(private val context: Context,
                        private val currencySettings: CurrencySettings,
                        private val globalSettings: GlobalSettings) {

    companion object {
        private val DefaultCountryCode = CountryCode.US
        private val DefaultCurrencyCode = Code.USD
    }

    fun initialize() {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Country from the SIM, falling back to the default when missing or unknown
        val simCountryIso = telephonyManager.simCountryIso?.uppercase()
        // valueOf throws for ISO codes with no CountryCode constant; catching that lets those
        // codes fall back too, and uppercasing lets a lowercase code such as "us" match US.
        val countryCode = try {
            if (simCountryIso == null || simCountryIso.isEmpty()) null else CountryCode.valueOf(simCountryIso)
        } catch (iae: IllegalArgumentException) {
            null
        } ?: DefaultCountryCode

        val favorites = FavoritePresets.findPresetsFor(countryCode)
        currencySettings.saveFavorites(favorites)

        // indices.any() is true only for a non-empty list.
        val currencyCode = if (favorites.indices.any()) favorites[0] else DefaultCurrencyCode
        // The preset is rebuilt as an Amount from its code and quantity before saving.
        val amount = currencyCode.let { FindPresetAmountInteractor.findPresetFor(it) }.let { Amount(it.code, it.quantity) }
        globalSettings.saveAmount(amount)
    }
}
