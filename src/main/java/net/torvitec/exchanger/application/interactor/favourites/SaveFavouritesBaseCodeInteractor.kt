/*
 * Puts a code at the front of the stored favourites, moving it there or inserting it, then
 * notifies with FavouritesBaseCodeChanged.
 */
package net.torvitec.exchanger.application.interactor.favourites

import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.application.service.NotificationService
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.notification.FavouritesBaseCodeChanged
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class SaveFavouritesBaseCodeInteractor(
    private val applicationDataStore: ApplicationDataStore,
    private val notificationService: NotificationService
) {

    suspend operator fun invoke(code: Code) {

        val list = applicationDataStore.favouritesCodes.first() ?: emptyList()

        // With [A, B, C] and C this gives [C, A, B]; a new code D gives [D, A, B, C]; any
        // duplicates of code collapse to one.
        val newList = listOf(code) + list.filter { it != code }
        applicationDataStore.saveFavouritesCodes(newList)

        // The notification is sent even when code was already first.
        notificationService.createNotification(FavouritesBaseCodeChanged(code))
    }
}
