/*
 * Adds a target currency code to the user's favorites right after a source code, and does this at
 * most once for each (from, to) pair. invoke reads a boolean preference stored under a key built
 * from both codes, passing false as the query default. If the flag is unset, adjustFavorites edits
 * the favorites in the shared application state. Then the flag is saved as true.
 */
package net.torvitec.exchanger.application.interactor.migration

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.notification.FavoriteAddCurrency
import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.application.repository.PreferencesKey
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class MigrateComplementationInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val applicationStateFlows: ApplicationStateFlows,
    private val notificationStateFlows: NotificationStateFlows) {

    operator fun invoke(from: Code, to: Code) {
        val key = PreferencesKey.toMigrationKey(from, to)
        val migrated = preferencesRepository.findBoolean(BooleanQuery(key, false))

        // A stored true means this pair was already handled, so the favorites are left alone even
        // if the user has since changed them.
        if (migrated) return

        adjustFavorites(from, to)
        // The flag is saved even when adjustFavorites changed nothing, so the check runs only once
        // per pair. If the adjustment throws, the flag stays unset and the next call tries again.
        preferencesRepository.saveBoolean(key, true)
    }

    private fun adjustFavorites(from: Code, to: Code) {
        val favorites = applicationStateFlows.favoriteCodes.value

        if (favorites.contains(from) && !favorites.contains(to)) {
            // Inserts to right after each from while keeping the order. For example, [A, B, C]
            // with from=B and to=D becomes [A, B, D, C].
            val update = favorites.flatMap { code ->
                if (code == from) listOf(code, to) else listOf(code)
            }

            applicationStateFlows.setFavoriteCodes(update)

            // The user is told only when the list really changed.
            notificationStateFlows.notifyUser(FavoriteAddCurrency(to))
        }
    }

}
