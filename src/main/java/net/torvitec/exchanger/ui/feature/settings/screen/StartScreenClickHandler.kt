/*
 * Lets a picker deliver the chosen StartScreen as a (StartScreen) -> Unit. Each call passes that
 * value unchanged to onStartScreenClicked, with no checking done here.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class StartScreenClickHandler(private val viewModel: SettingsViewModel) : (StartScreen) -> Unit {

    override fun invoke(screen: StartScreen) {
        viewModel.onStartScreenClicked(screen)
    }
}
