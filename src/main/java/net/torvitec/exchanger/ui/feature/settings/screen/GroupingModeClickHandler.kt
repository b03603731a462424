/*
 * Adapts onGroupingModeClicked to a (Boolean) -> Unit and passes the toggle's new enabled state
 * through exactly as received.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class GroupingModeClickHandler(private val viewModel: SettingsViewModel) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        viewModel.onGroupingModeClicked(enabled)
    }
}
