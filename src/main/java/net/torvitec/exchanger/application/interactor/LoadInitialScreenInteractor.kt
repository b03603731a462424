/*
 * Loads the saved InitialScreen from the "memory.screen" preference. A missing, empty or unknown
 * stored value falls back to the constructor's fallback screen.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.domain.entity.InitialScreen
import net.torvitec.exchanger.infrastructure.system.repository.EnumQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadInitialScreenInteractor(private val preferencesRepository: PreferencesRepository,
                                  fallbackValue: InitialScreen) {

    /**
     * The parser never yields null: each path ends in a valid screen or fallbackValue, and the
     * query is built once on first use.
     */
    private val query by lazy {
        EnumQuery<InitialScreen>("memory.screen") { value ->
            val screen = if (value.isNullOrEmpty()) {
                null
            } else {
                try {
                    InitialScreen.valueOf(value)
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
            screen ?: fallbackValue
        }
    }

    operator fun invoke() = preferencesRepository.findEnum(query)
}
