/*
 * Loads the saved ListStyle from preferences. It uses an enum query whose parser turns the stored
 * string into a ListStyle constant.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.entity.settings.ListStyle
import net.torvitec.exchanger.infrastructure.system.repository.EnumQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadListStyleInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackListStyle: ListStyle) {

    operator fun invoke(): ListStyle =  preferencesRepository.findEnum(query)

    /**
     * The parser is built once on the first invoke. It captures fallbackListStyle, which is then
     * returned for every unusable value.
     */
    private val query by lazy {
        EnumQuery(key = KEY) { value ->
            // Missing or unknown stored values fall back to the default
            val parsed = if (value.isNullOrEmpty()) null else try {
                // valueOf needs the exact constant name, with case counted. A stored name that
                // differs only in case throws and is treated as unknown.
                ListStyle.valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
            parsed ?: fallbackListStyle
        }
    }

    companion object {
        private const val KEY = "preference.list.style"
    }

}
