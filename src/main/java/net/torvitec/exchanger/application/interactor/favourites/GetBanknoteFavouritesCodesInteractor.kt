/*
 * Exposes the stored favourite codes as a flow and drops any code the banknote availability
 * repository does not contain, filtering again each time the data store emits a new list.
 */
package net.torvitec.exchanger.application.interactor.favourites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class GetBanknoteFavouritesCodesInteractor(
    private val applicationDataStore: ApplicationDataStore,
    private val banknoteAvailabilityRepository: BanknoteAvailabilityRepository,
) {
    operator fun invoke(): Flow<List<Code>> {
        return applicationDataStore.getFavouritesCodes()
            .map { codes ->
                codes?.filter { code ->
                    banknoteAvailabilityRepository.contains(code)
                } ?: emptyList()
            }
    }
}
