/*
 * Maps each supported app language setting to a Java Locale.
 */
package net.torvitec.exchanger.fragment.settings

import java.util.Locale

import net.torvitec.exchanger.constant.Language

object LocaleManager {

    /**
     * Captured once when the object first initializes, so Language.Default keeps that locale even
     * if Locale.setDefault is called later.
     */
    private val ActualDefault = Locale.getDefault()

    fun findLocaleFor(language: Language): Locale {
        // The when is used as a value, so it must cover every Language case. For example, EnGb
        // yields Locale("en", "GB"), while De carries no region.
        val locale = when (language) {
            Language.Default -> ActualDefault
            Language.De -> Locale("de")
            Language.EnGb -> Locale("en", "GB")
            Language.EnUs -> Locale("en", "US")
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
            Language.ZhCn -> Locale("zh", "CN")
            Language.ZhTw -> Locale("zh", "TW")
        }
        return locale
    }
}
