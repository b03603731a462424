/*
 * Wraps the view model's app status action in a no-argument function object that the screen can
 * use as a click callback.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class AppStatusClickHandler(private val viewModel: SettingsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onAppStatusClicked()
    }
}
