/*
 * Swaps a source currency code for a target code in both the favorites and the converter pair, at
 * most once for each (from, to) pair. invoke checks a boolean preference keyed by both codes and
 * returns early if it is set. Otherwise it runs replaceFavorites, then replaceConverterPair, and
 * finally stores the flag as true. Both steps read and write shared state flows. Only the
 * favorites step sends a FavoriteAddCurrency notification.
 */
package net.torvitec.exchanger.application.interactor.migration

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.notification.FavoriteAddCurrency
import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.application.repository.PreferencesKey
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class MigrateRedenominationInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val applicationStateFlows: ApplicationStateFlows,
    private val converterStateFlows: ConverterStateFlows,
    private val notificationStateFlows: NotificationStateFlows) {

    operator fun invoke(from: Code, to: Code) {
        val key = PreferencesKey.toMigrationKey(from, to)
        val migrated = preferencesRepository.findBoolean(BooleanQuery(key, false))

        // Once the flag is set, later calls change neither favorites nor converter pair.
        if (migrated) return

        replaceFavorites(from, to)
        replaceConverterPair(from, to)
        // The flag is written only after both replacements. If either step throws, the flag stays
        // unset and the whole migration runs again on the next call.
        preferencesRepository.saveBoolean(key, true)
    }

    private fun replaceFavorites(from: Code, to: Code) {
        val favorites = applicationStateFlows.favoriteCodes.value

        if (favorites.contains(from) && !favorites.contains(to)) {
            // Replaces each from in place, so the position is kept. For example, [A, B, C] with
            // from=B and to=D becomes [A, D, C].
            val update = favorites.map { code ->
                if (code == from) to else code
            }

            applicationStateFlows.setFavoriteCodes(update)

            // The notification only names the code that was added. The removal of from is not
            // reported.
            notificationStateFlows.notifyUser(FavoriteAddCurrency(to))
        }
    }

    private fun replaceConverterPair(from: Code, to: Code) {
        val converterPair = converterStateFlows.converterPair.value

        // If the pair already holds to, it is left untouched, even when it also holds from.
        if (converterPair.contains(from) && !converterPair.contains(to)) {
            val update = converterPair.replace(from, to)
            converterStateFlows.setConverterPair(update)
        }
    }

}
