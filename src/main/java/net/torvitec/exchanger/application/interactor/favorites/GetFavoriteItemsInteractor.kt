/*
 * Builds a live list of favorite items from five shared flows: codes, amount, rates snapshot,
 * invert timestamp and grouping flag. Whenever any of them emits, LoadFavoriteItemsInteractor
 * recomputes the whole list. The result is held as a StateFlow in the caller's scope.
 */
package net.torvitec.exchanger.application.interactor.favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.RatesStateFlows
import net.torvitec.exchanger.domain.entity.FavoriteItem

class GetFavoriteItemsInteractor(private val applicationStateFlows: ApplicationStateFlows,
                                 private val ratesStateFlows: RatesStateFlows,
                                 private val loadFavoriteItemsInteractor: LoadFavoriteItemsInteractor) {

    operator fun invoke(coroutineScope: CoroutineScope): StateFlow<List<FavoriteItem>> {
        val favoriteCodesFlow = applicationStateFlows.favoriteCodes
        val favoriteAmountFlow = applicationStateFlows.favoriteAmount
        val ratesSnapshotFlow = ratesStateFlows.ratesSnapshot
        val lastInvertTimestampFlow = applicationStateFlows.lastInvertTimestamp
        val groupingEnabledFlow = applicationStateFlows.groupingEnabled

        // The invert timestamp only triggers a reload, its value is not needed
        val flow = combine(
            favoriteCodesFlow, favoriteAmountFlow, ratesSnapshotFlow, lastInvertTimestampFlow, groupingEnabledFlow,
            transform = { favoriteCodes, favoriteAmount, ratesSnapshot, _, groupingEnabled ->
                loadFavoriteItemsInteractor(favoriteCodes, favoriteAmount, ratesSnapshot, groupingEnabled)
            })

        // Eagerly starts collecting in the given scope at once, so the list is computed even
        // before anyone subscribes. Collection ends only when that scope is cancelled. Subscribers
        // see emptyList() until combine first emits, which happens once every source flow has a
        // value.
        return flow.stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())
    }
}
