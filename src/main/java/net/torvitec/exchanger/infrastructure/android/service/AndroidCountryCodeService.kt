/*
 * Reads the SIM's ISO country code from the telephony system service and maps it to a Country
 * constant by name. It falls back to US when the code is missing, empty or matches no constant.
 */
package net.torvitec.exchanger.infrastructure.android.service

import android.content.Context
import android.telephony.TelephonyManager

import net.torvitec.exchanger.domain.model.country.Country
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService

class AndroidCountryCodeService(private val context: Context) : CountryCodeService {

    companion object {
        private val FallbackCountry = Country.US
    }

    override fun loadCountryCode(): Country {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val iso = manager.simCountryIso?.uppercase()
        // Unknown or missing SIM country codes fall back to the default country
        val country = if (!iso.isNullOrEmpty()) {
            try {
                // valueOf needs the exact constant name, so the code is uppercased first; for
                // example "de" becomes "DE".
                Country.valueOf(iso)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            null
        }
        return country ?: FallbackCountry
    }
}
