/*
 * Stores the given rate as the custom rate on the current preference, reading that preference once
 * and saving the result.
 */
package net.torvitec.exchanger.ui.feature.converter

import java.math.BigDecimal

import kotlinx.coroutines.flow.first

internal class SaveCustomRateAction(private val model: ConverterViewModel, private val rate: BigDecimal) {

    suspend operator fun invoke() {
        model.saveRatePreferenceInteractor(model.ratePreference.first().withCustomRate(rate))
    }
}
