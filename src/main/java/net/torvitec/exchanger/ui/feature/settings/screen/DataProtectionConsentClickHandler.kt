/*
 * Wraps onDataProtectionConsentClicked as a no-argument function object and adds no logic of its
 * own before the call.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class DataProtectionConsentClickHandler(private val viewModel: SettingsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onDataProtectionConsentClicked()
    }
}
