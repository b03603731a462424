/*
 * Maps the user's ThemeType setting to the AppCompat night-mode constant: System follows the
 * device, Light forces day, and Dark forces night.
 */
package net.torvitec.exchanger.infrastructure

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import net.torvitec.exchanger.domain.entity.settings.ThemeType

object ThemeMapping {

    fun toMode(themeType: ThemeType) = when (themeType) {
        ThemeType.System -> MODE_NIGHT_FOLLOW_SYSTEM
        ThemeType.Light -> MODE_NIGHT_NO
        ThemeType.Dark -> MODE_NIGHT_YES
    }
}
