/*
 * Picks the rate to show. Market mode uses the snapshot rate, and fixed mode prefers the pair's
 * custom rate. Both fall back to the configured fallback rate.
 */
package net.torvitec.exchanger.ui.feature.converter

import java.math.BigDecimal

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.RatePreference
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot

internal class RateLookup {

    suspend operator fun invoke(snapshot: RatesSnapshot?, preference: RatePreference): BigDecimal? {
        return when (preference.rateMode) {
            RateMode.MARKET -> snapshot?.rateFor(preference.ratePair()) ?: AppConfig.ConverterConfig.fallbackRate
            // Fixed mode without a custom rate still shows the snapshot rate when one exists.
            RateMode.FIXED -> preference.ratePairCustomRate() ?: snapshot?.rateFor(preference.ratePair()) ?: AppConfig.ConverterConfig.fallbackRate
        }
    }
}
