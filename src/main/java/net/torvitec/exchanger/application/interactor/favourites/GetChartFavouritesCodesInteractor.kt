/*
 * Exposes the stored favourites as a flow filtered to codes that
 * chartAvailabilityRepository.isAvailable accepts, re-filtering each new stored list and keeping
 * the stored order.
 */
package net.torvitec.exchanger.application.interactor.favourites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class GetChartFavouritesCodesInteractor(
    private val applicationDataStore: ApplicationDataStore,
    private val chartAvailabilityRepository: ChartAvailabilityRepository
) {

    /**
     * A null stored list emits an empty list, so collectors never see null.
     */
    operator fun invoke(): Flow<List<Code>> =
        applicationDataStore.favouritesCodes.map { list ->
            list?.filter { chartAvailabilityRepository.isAvailable(it) } ?: emptyList()
        }
}
