/*
 * Adapts SettingsViewModel's palette click handler to a plain function value, so each palette
 * passed in is forwarded to onColourPaletteClicked.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel

internal class SettingsScreenKtColourPaletteReference(
    private val receiver: SettingsViewModel
) : (ColourPalette) -> Unit {
    override fun invoke(palette: ColourPalette) {
        receiver.onColourPaletteClicked(palette)
    }
}
