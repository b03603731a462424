/*
 * Exposes the stored favourites as a flow that never emits null, turning a missing list into an
 * empty one and passing every other list through unchanged.
 */
package net.torvitec.exchanger.application.interactor.favourites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class GetFavouritesCodesInteractor(
    private val applicationDataStore: ApplicationDataStore
) {

    operator fun invoke(): Flow<List<Code>> {
        return applicationDataStore.favouritesCodes.map { it ?: emptyList() }
    }
}
