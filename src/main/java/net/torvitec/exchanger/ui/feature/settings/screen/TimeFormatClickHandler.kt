/*
 * Lets a picker deliver the chosen TimeFormat as a (TimeFormat) -> Unit. Each call passes that
 * value unchanged to onTimeFormatClicked, with no checking done here.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class TimeFormatClickHandler(private val viewModel: SettingsViewModel) : (TimeFormat) -> Unit {

    override fun invoke(format: TimeFormat) {
        viewModel.onTimeFormatClicked(format)
    }
}
