/*
 * Lets a language picker deliver the chosen Language as a (Language) -> Unit. Each call passes
 * that value unchanged to onLanguageClicked, with no checking done here.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class LanguageClickHandler(private val viewModel: SettingsViewModel) : (Language) -> Unit {

    override fun invoke(language: Language) {
        viewModel.onLanguageClicked(language)
    }
}
