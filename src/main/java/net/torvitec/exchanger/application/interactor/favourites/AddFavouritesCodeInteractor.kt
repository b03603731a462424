/*
 * Appends a code to the stored favourites list and posts a notification, but does nothing when the
 * code is already a favourite.
 */
package net.torvitec.exchanger.application.interactor.favourites

import kotlinx.coroutines.flow.first
import net.torvitec.exchanger.application.service.NotificationService
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.notification.FavouritesCodeAdded
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class AddFavouritesCodeInteractor(
    private val applicationDataStore: ApplicationDataStore,
    private val notificationService: NotificationService,
) {
    suspend operator fun invoke(code: Code) {
        // Takes only the current stored value, and a missing list counts as empty.
        val codes = applicationDataStore.getFavouritesCodes().first() ?: emptyList()

        // Because duplicates are skipped, the notification is sent only when the list actually
        // changes.
        if (!codes.contains(code)) {
            // The new code is appended at the end, so the existing order is kept.
            val updatedCodes = codes + code
            applicationDataStore.saveFavouritesCodes(updatedCodes)
            notificationService.createNotification(FavouritesCodeAdded(code))
        }
    }
}
