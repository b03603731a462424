/*
 * Maps a Language to a Locale and applies it: sets it as the JVM default, then returns a context
 * using it, a new configuration context from API N, otherwise the same context with its resources
 * updated in place. Language.Default means the device's first locale, replaced by Locale.US when
 * it formats zero as anything but "0".
 */
package net.torvitec.exchanger.locale

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build

import java.text.DecimalFormat
import java.util.Locale

import net.torvitec.exchanger.constant.Language

object LocaleHelper {

    private const val StandardZeroDigit = "0"

    private val DefaultLocale = Locale.US

    fun applyLanguage(context: Context, language: Language): Context {
        val locale = findLocaleFor(language)

        Locale.setDefault(locale)

        // Callers must use the returned context; on the newer path it is a different object from
        // the one passed in.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, locale)
        } else {
            updateResourcesLegacy(context, locale)
        }
    }

    /**
     * The when has no else branch, so a new Language constant will not compile until it is mapped
     * here.
     */
    fun findLocaleFor(language: Language): Locale {
        return when (language) {
            Language.EnUs -> Locale("en", "US")
            Language.EnGb -> Locale("en", "GB")
            Language.ZhCn -> Locale("zh", "CN")
            Language.ZhTw -> Locale("zh", "TW")
            Language.De -> Locale("de")
            Language.Es -> Locale("es")
            Language.Fr -> Locale("fr")
            Language.It -> Locale("it")
            Language.Ja -> Locale("ja")
            Language.Ko -> Locale("ko")
            Language.Nl -> Locale("nl")
            Language.Pl -> Locale("pl")
            Language.Pt -> Locale("pt")
            Language.Ru -> Locale("ru")
            Language.Tr -> Locale("tr")
            Language.Default -> loadDefaultLocale()
        }
    }

    private fun loadDefaultLocale(): Locale {
        var locale = loadSystemLocale()

        // Fall back when the system locale does not use standard digits
        val digits = DecimalFormat.getInstance(locale).format(0L)
        if (digits != StandardZeroDigit) locale = DefaultLocale

        return locale
    }

    private fun loadSystemLocale(): Locale {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem reads the device configuration, not the app's, so a locale set
            // by applyLanguage does not feed back here; entry 0 is the top preference.
            return Resources.getSystem().configuration.getLocales().get(0)
        } else {
            @Suppress("DEPRECATION")
            return Resources.getSystem().configuration.locale
        }
    }

    /**
     * TargetApi only quiets lint; the version check in applyLanguage keeps older devices off this
     * path.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale

        // setLayoutDirection exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale)
        }

        // Updates this Resources object in place, so the same context is returned carrying the new
        // locale.
        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }
}
