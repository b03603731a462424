/*
 * Before the activity's base context is attached, this picks a locale and, if it differs from the
 * context's current locale, wraps the context with it. The stored language setting is read through
 * an injected interactor. The Default setting uses the device locale unless that locale writes
 * zero with a digit other than "0", in which case US English is used. The wanted locale is
 * compared with the context's own primary locale so that a context already in that locale is
 * passed through unchanged.
 */
package net.torvitec.exchanger.localization

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import java.text.NumberFormat
import java.util.Locale
import net.torvitec.exchanger.application.interactor.settings.LoadLanguageInteractor
import net.torvitec.exchanger.domain.entity.settings.Language
import net.torvitec.exchanger.utils.SdkUtils
import org.koin.android.ext.android.inject

abstract class LocalizedAppCompatActivity : AppCompatActivity() {

    companion object {
        /**
         * Used when the device default is null or fails the standard-zero check.
         */
        private val FallbackLocale = Locale.US
        private const val StandardZeroNumeral = "0"
        private const val ZeroNumber = 0
    }

    private val loadLanguageInteractor by inject<LoadLanguageInteractor>()

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the locale chosen here applies to every resource the
        // activity loads afterwards.
        val language = loadLanguageInteractor.invoke()
        val desired = when (language) {
            Language.Default -> findDefaultLocale()
            else -> findLocaleFor(language)
        }
        attachBaseContextWithDesiredLocale(newBase, desired)
    }

    // Locales whose digits are not the standard "0".."9" fall back to the default locale
    private fun hasStandardZeroNumeral(locale: Locale) =
        NumberFormat.getInstance(locale).format(ZeroNumber) == StandardZeroNumeral

    /**
     * Example: if the device default's NumberFormat renders 0 as any string other than "0", takeIf
     * gives null and Locale.US is returned.
     */
    private fun findDefaultLocale() = Locale.getDefault()
        ?.takeIf { hasStandardZeroNumeral(it) }
        ?: FallbackLocale

    private fun findLocaleFor(language: Language) = when (language) {
        // Only here so the when stays exhaustive, since attachBaseContext sends Default to
        // findDefaultLocale.
        Language.Default -> FallbackLocale
        Language.De -> Locale("de")
        Language.EnGb -> Locale("en", "GB")
        Language.EnUs -> Locale("en", "US")
        Language.Es -> Locale("es")
        Language.Fr -> Locale("fr")
        Language.Hu -> Locale("hu")
        Language.It -> Locale("it")
        Language.Ja -> Locale("ja")
        Language.Ko -> Locale("ko")
        Language.Nl -> Locale("nl")
        Language.Pl -> Locale("pl")
        Language.Pt -> Locale("pt")
        Language.Ru -> Locale("ru")
        Language.ZhCn -> Locale("zh", "CN")
        Language.ZhTw -> Locale("zh", "TW")
        Language.Tr -> Locale("tr")
    }

    private fun attachBaseContextWithDesiredLocale(context: Context, locale: Locale) {
        // Locale equality counts language and country, so "en" and "en_GB" differ and lead to
        // wrapping, and a null context locale always differs.
        if (findContextLocale(context) != locale) {
            val configuredContext = LocaleContextWrapper.updateLocale(context, locale)
            super.attachBaseContext(configuredContext)
        } else {
            super.attachBaseContext(context)
        }
    }

    private fun findContextLocale(context: Context) = when {
        // From API N the configuration holds a locale list, and only its first entry is compared;
        // an empty list yields null.
        SdkUtils.INSTANCE.isGreaterThanOrEqualToApiLevel(Build.VERSION_CODES.N) -> context.resources
            .configuration
            .locales
            .takeIf { it.isEmpty.not() }
            ?.get(0)
        else -> context.resources.configuration.locale
    }
}
