/*
 * Builds the live list of favourite items from five state sources: favourite codes, amount, rates
 * snapshot, last invert timestamp and grouping flag. Whenever any of them emits,
 * LoadFavoriteItemsInteractor recomputes the list.
 */
package net.torvitec.exchanger.application.interactor.favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.RatesStateFlows
import net.torvitec.exchanger.domain.entity.FavoriteItem

class GetFavouriteItemsInteractor(
    private val applicationStateFlows: ApplicationStateFlows,
    private val ratesStateFlows: RatesStateFlows,
    private val loadFavoriteItemsInteractor: LoadFavoriteItemsInteractor
) {
    operator fun invoke(coroutineScope: CoroutineScope): Flow<List<FavoriteItem>> {
        // The invert timestamp is dropped in the lambda and only triggers recomputation. With
        // SharingStarted.Eagerly, collection starts at once in the caller's scope, and the flow
        // holds an empty list until the first combined result.
        return combine(
            applicationStateFlows.favoriteCodes,
            applicationStateFlows.favoriteAmount,
            ratesStateFlows.ratesSnapshot,
            applicationStateFlows.lastInvertTimestamp,
            applicationStateFlows.groupingEnabled
        ) { codes, amount, rates, _, showGroup ->
            loadFavoriteItemsInteractor(codes, amount, rates, showGroup)
        }.stateIn(scope = coroutineScope, started = SharingStarted.Eagerly, listOf())
    }
}
