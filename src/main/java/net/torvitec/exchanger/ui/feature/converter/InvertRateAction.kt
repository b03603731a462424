/*
 * Reads the current rate preference once, inverts its direction and saves the result.
 */
package net.torvitec.exchanger.ui.feature.converter

import kotlinx.coroutines.flow.first

internal class InvertRateAction(private val model: ConverterViewModel) {

    suspend operator fun invoke() {
        model.saveRatePreferenceInteractor(model.ratePreference.first().invertDirection())
    }
}
