/*
 * Lets a picker report the chosen DarkTheme as a plain (DarkTheme) -> Unit. Each call hands that
 * value unchanged to onDarkThemeClicked, and the handler does no checking of its own.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class DarkThemeClickHandler(private val viewModel: SettingsViewModel) : (DarkTheme) -> Unit {

    override fun invoke(theme: DarkTheme) {
        viewModel.onDarkThemeClicked(theme)
    }
}
