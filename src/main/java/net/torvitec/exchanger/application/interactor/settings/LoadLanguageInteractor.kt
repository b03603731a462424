/*
 * Loads the saved Language from preferences. It uses an enum query whose parser turns the stored
 * string into a Language constant.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.entity.settings.Language
import net.torvitec.exchanger.infrastructure.system.repository.EnumQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadLanguageInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackLanguage: Language) {

    operator fun invoke(): Language = preferencesRepository.findEnum(query)

    /**
     * The parser is built once on the first invoke. It captures fallbackLanguage, which is then
     * returned for every unusable value.
     */
    private val query by lazy {
        EnumQuery(key = KEY) { value ->
            // Missing or unknown stored values fall back to the default
            val parsed = if (value.isNullOrEmpty()) null else try {
                // valueOf needs the exact constant name, with case counted. A stored name that
                // differs only in case throws and is treated as unknown.
                Language.valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
            parsed ?: fallbackLanguage
        }
    }

    companion object {
        private const val KEY = "preference.language"
    }

}
