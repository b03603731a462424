/*
 * Builds a Context whose resources use a given locale and wraps it in LocaleContextWrapper. From
 * API 25 it returns a new configuration context built from the updated configuration. Below that
 * it applies the configuration to the passed context's resources in place and wraps the original
 * context.
 */
package net.torvitec.exchanger.localization

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import net.torvitec.exchanger.utils.SdkUtils
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {

        fun updateLocale(context: Context, locale: Locale): ContextWrapper {
            val resources = context.resources
            // The setters below act on the object returned here, before it is passed on or
            // applied.
            val configuration = resources.configuration

            var updatedContext = context

            // Locale lists exist only from API 24; older levels have only the single locale field.
            if (SdkUtils.INSTANCE.isGreaterThanOrEqualToApiLevel(Build.VERSION_CODES.N)) {
                configuration.setLocales(LocaleList(locale))
            } else {
                @Suppress("DEPRECATION")
                configuration.locale = locale
            }

            if (SdkUtils.INSTANCE.isGreaterThanOrEqualToApiLevel(Build.VERSION_CODES.N_MR1)) {
                // Builds a separate Context from the configuration, whereas the older branch must
                // push it into the existing resources with the deprecated updateConfiguration.
                updatedContext = context.createConfigurationContext(configuration)
            } else {
                @Suppress("DEPRECATION")
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            return LocaleContextWrapper(updatedContext)
        }
    }
}
