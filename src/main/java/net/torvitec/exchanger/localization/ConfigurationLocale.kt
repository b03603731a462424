/*
 * Picks the primary locale of a Configuration. Below API 24 it uses the single deprecated locale
 * field; otherwise it takes the first entry of the locale list, or Locale.US if that list is
 * empty.
 */
package net.torvitec.exchanger.localization

import android.content.res.Configuration
import net.torvitec.exchanger.utils.SdkUtils
import java.util.Locale

object ConfigurationLocale {

    private val FallbackPrimaryLocale = Locale.US

    @Suppress("DEPRECATION") // Used only for API level lower than 24.
    fun findPrimaryLocale(configuration: Configuration): Locale {
        return if (SdkUtils.INSTANCE.isLowerThanApiLevel(24)) {
            configuration.locale
        } else if (configuration.locales.isEmpty) {
            FallbackPrimaryLocale
        } else {
            // Index 0 is the highest-priority locale in the list.
            configuration.locales[0]
        }
    }
}
