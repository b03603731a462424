/*
 * Turns the view model's automatic sync handler into a (Boolean) -> Unit and passes the received
 * enabled flag through unchanged.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class AutomaticSyncClickHandler(private val viewModel: SettingsViewModel) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        viewModel.onAutomaticSyncClicked(enabled)
    }
}
