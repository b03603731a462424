/*
 * Switches the current rate preference to the given mode, reading the preference flow's first
 * value and saving the result.
 */
package net.torvitec.exchanger.ui.feature.converter

import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.domain.model.RateMode

internal class SetRateModeAction(private val model: ConverterViewModel, private val rateMode: RateMode) {

    suspend operator fun invoke() {
        model.saveRatePreferenceInteractor(model.ratePreference.first().withMode(rateMode))
    }
}
