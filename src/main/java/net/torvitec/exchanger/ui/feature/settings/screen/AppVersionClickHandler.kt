/*
 * Each invocation goes straight to SettingsViewModel.onAppVersionClicked; the only state the class
 * holds is the view model reference.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class AppVersionClickHandler(private val viewModel: SettingsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onAppVersionClicked()
    }
}
