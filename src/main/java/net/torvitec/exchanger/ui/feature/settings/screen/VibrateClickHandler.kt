/*
 * Adapts onVibrateClicked to a (Boolean) -> Unit and passes the switch's new enabled state through
 * to the view model unchanged.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class VibrateClickHandler(private val viewModel: SettingsViewModel) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        viewModel.onVibrateClicked(enabled)
    }
}
