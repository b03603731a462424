/*
 * Looks up the snapshot's rate for the preference's rate pair, with no fallback: a null snapshot
 * gives null.
 */
package net.torvitec.exchanger.ui.feature.converter

import java.math.BigDecimal

import net.torvitec.exchanger.domain.model.RatePreference
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot

internal class MarketRateLookup {

    suspend operator fun invoke(snapshot: RatesSnapshot?, preference: RatePreference): BigDecimal? {
        return snapshot?.rateFor(preference.ratePair())
    }
}
