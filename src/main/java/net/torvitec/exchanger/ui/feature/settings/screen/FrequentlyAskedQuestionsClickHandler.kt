/*
 * Exposes onFrequentlyAskedQuestionsClicked as a () -> Unit and forwards every call to the view
 * model with no extra checks.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class FrequentlyAskedQuestionsClickHandler(private val viewModel: SettingsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onFrequentlyAskedQuestionsClicked()
    }
}
