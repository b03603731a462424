/*
 * Loads the saved TimeFormat from preferences. It uses an enum query whose parser turns the stored
 * string into a TimeFormat constant.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.domain.entity.settings.TimeFormat
import net.torvitec.exchanger.infrastructure.system.repository.EnumQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadTimeFormatInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackTimeFormat: TimeFormat) {

    operator fun invoke(): TimeFormat =  preferencesRepository.findEnum(query)

    /**
     * The parser is built once on the first invoke. It captures fallbackTimeFormat, which is then
     * returned for every unusable value.
     */
    private val query by lazy {
        EnumQuery(key = KEY) { value ->
            // Missing or unknown stored values fall back to the default
            val parsed = if (value.isNullOrEmpty()) null else try {
                // valueOf needs the exact constant name, with case counted. A stored name that
                // differs only in case throws and is treated as unknown.
                TimeFormat.valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
            parsed ?: fallbackTimeFormat
        }
    }

    companion object {
        private const val KEY = "preference.time.format"
    }

}
