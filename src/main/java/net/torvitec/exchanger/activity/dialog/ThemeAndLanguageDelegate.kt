/*
 * Applies the user's saved theme and language to the wrapped activity, falling back to app
 * defaults when nothing is saved.
 */
package net.torvitec.exchanger.activity.dialog

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.constant.Language
import net.torvitec.exchanger.constant.ThemeType
import net.torvitec.exchanger.fragment.settings.LocaleManager
import net.torvitec.exchanger.locale.LocaleUpdater
import net.torvitec.exchanger.settings.UserSettings

class ThemeAndLanguageDelegate(private val activity: AppCompatActivity,
                               private val userSettings: UserSettings) {

    fun applyTheme() {
        var themeType = userSettings.findThemeType()

        if (themeType == null) {
            // Stores the default on first run so later reads of the setting find a value.
            userSettings.saveThemeType(AppConfig.defaultThemeType)
        }

        themeType = themeType ?: AppConfig.defaultThemeType

        // Each theme type maps to one style; System uses the base app theme.
        val themeResourceId = when(themeType!!) {
            ThemeType.Light -> R.style.ThemeLightBlue
            ThemeType.Dark -> R.style.ThemeDarkIndigo
            ThemeType.System -> R.style.Exchanger_AppTheme
        }

        activity.setTheme(themeResourceId)
    }

    fun applyLanguage() {
        val language = userSettings.findLanguage() ?: AppConfig.defaultLanguage

        // Default leaves the system locale alone. Any other language is looked up and applied to
        // the base context's resources, but only if it differs from the current default locale.
        if (language !== Language.Default) {
            val locale = LocaleManager.findLocaleFor(language)

            if (locale != Locale.getDefault()) {
                val baseContext = activity.baseContext
                val resources = baseContext.resources

                LocaleUpdater.setupLocale(resources, locale)
            }
        }
    }
}
