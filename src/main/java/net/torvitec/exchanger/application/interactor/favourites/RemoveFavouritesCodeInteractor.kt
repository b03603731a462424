/*
 * Removes a code from the stored favourites, then publishes a FavouritesCodeRemoved notification
 * with the code and the position it had, which the undo interactor can use to restore it.
 */
package net.torvitec.exchanger.application.interactor.favourites

import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.application.service.NotificationService
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.notification.FavouritesCodeRemoved
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class RemoveFavouritesCodeInteractor(
    private val applicationDataStore: ApplicationDataStore,
    private val notificationService: NotificationService
) {

    suspend operator fun invoke(code: Code) {

        // first() reads only the current snapshot; indexOf gives the first position of code, or -1
        // when absent.
        val list = applicationDataStore.favouritesCodes.first() ?: emptyList()
        val index = list.indexOf(code)

        // If the code is absent, nothing is saved and no notification is sent.
        if (index < 0) {
            return
        }

        // filter drops every equal entry, so duplicates all go while index records the first.
        val newList = list.filter { it != code }
        applicationDataStore.saveFavouritesCodes(newList)

        notificationService.createNotification(FavouritesCodeRemoved(code, index))
    }
}
