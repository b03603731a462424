/*
 * Switches both the process default locale and the given Resources' configuration to a single
 * locale.
 */
package net.torvitec.exchanger.locale

import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

object LocaleUpdater {
    fun setupLocale(baseResources: Resources, locale: Locale) {
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale

        // The new Configuration sets only the locale and is applied together with the current
        // display metrics.
        baseResources.updateConfiguration(config, baseResources.displayMetrics)
    }
}
