/*
 * Reinserts a code into the stored favourites at a given position, the counterpart of the removal
 * interactor, saving nothing if the code is already present.
 */
package net.torvitec.exchanger.application.interactor.favourites

import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class UndoRemoveFavouritesCodeInteractor(
    private val applicationDataStore: ApplicationDataStore
) {

    suspend operator fun invoke(code: Code, index: Int) {

        val list = applicationDataStore.favouritesCodes.first() ?: emptyList()

        if (list.contains(code).not()) {
            // Index is capped at the list size: [A, B] with index 5 gives [A, B, code]; index must
            // not be negative, since subList rejects it.
            val i = minOf(index, list.size)
            val newList = list.subList(0, i) + code + list.subList(i, list.size)
            applicationDataStore.saveFavouritesCodes(newList)
        }
    }
}
