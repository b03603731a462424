/*
 * Maps the saved language setting to a Locale and emits a new Locale each time the stored language
 * emits. Only SYSTEM_DEFAULT defers to FindDefaultLocaleInteractor, which may fall back to US
 * English. Every other value gets a fixed language or language-and-country Locale.
 */
package net.torvitec.exchanger.application.interactor.settings

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore

class GetLocaleInteractor(
    private val settingsDataStore: SettingsDataStore,
    private val findDefaultLocaleInteractor: FindDefaultLocaleInteractor
) {

    fun invoke(): Flow<Locale> {
        return settingsDataStore.language.map(::findLocaleFor)
    }

    /**
     * The when has no else branch, so a new Language value fails compilation until it is mapped
     * here.
     */
    private fun findLocaleFor(language: Language): Locale {
        return when (language) {
            Language.SYSTEM_DEFAULT -> findDefaultLocaleInteractor.invoke()
            Language.DE -> Locale("de")
            Language.EN_GB -> Locale("en", "GB")
            Language.EN_US -> Locale("en", "US")
            Language.ES -> Locale("es")
            Language.FR -> Locale("fr")
            Language.HU -> Locale("hu")
            Language.IT -> Locale("it")
            Language.JA -> Locale("ja")
            Language.KO -> Locale("ko")
            Language.NL -> Locale("nl")
            Language.PL -> Locale("pl")
            Language.PT -> Locale("pt")
            Language.RU -> Locale("ru")
            Language.TR -> Locale("tr")
            Language.ZH_CN -> Locale("zh", "CN")
            Language.ZH_TW -> Locale("zh", "TW")
        }
    }
}
