/*
 * Each invocation goes to SettingsViewModel.onDisclaimerClicked, which exposes that action as a ()
 * -> Unit callback with no extra steps.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class DisclaimerClickHandler(private val viewModel: SettingsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onDisclaimerClicked()
    }
}
