/*
 * Maps each ThemeType to the style resource id used for alert dialogs; System picks the day-night
 * style so dialogs follow the device setting.
 */
package net.torvitec.exchanger.infrastructure.dialog

import net.torvitec.exchanger.R
import net.torvitec.exchanger.constant.ThemeType

object DialogThemeMapper {
    fun toDialogStyle(themeType: ThemeType): Int = when(themeType) {
        ThemeType.Light -> R.style.AppCompatAlertDialogLightStyle
        ThemeType.Dark -> R.style.AppCompatAlertDialogDarkStyle
        ThemeType.System -> R.style.AppCompatAlertDialogDayNightStyle
    }
}
