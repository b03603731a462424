/*
 * Each call goes to SettingsViewModel.onContactUsClicked, so the screen can use this object
 * wherever a () -> Unit callback fits.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class ContactUsClickHandler(private val viewModel: SettingsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onContactUsClicked()
    }
}
