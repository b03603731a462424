/*
 * Gives the edit-favorites screen one entry point to its interactors. It reads the favorite codes
 * once and the list style on every access. Removals, a reordered list and user notifications go
 * straight to the matching interactor.
 */
package net.torvitec.exchanger.fragment.editfavorites

import androidx.lifecycle.ViewModel
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesCodesInteractor
import net.torvitec.exchanger.application.interactor.notification.NotifyUserInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadListStyleInteractor
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.notification.Notification

class EditFavoritesViewModel(private val loadListStyleInteractor: LoadListStyleInteractor,
                              private val removeFavoriteInteractor: RemoveFavoriteInteractor,
                              getFavoriteCodesInteractor: GetFavoriteCodesInteractor,
                              private val setFavoritesCodesInteractor: SetFavoritesCodesInteractor,
                              private val notifyUserInteractor: NotifyUserInteractor) : ViewModel() {

    /**
     * Evaluated once, when the view model is constructed, so the same value is kept for the
     * model's lifetime.
     */
    val codes = getFavoriteCodesInteractor()

    /**
     * A getter, so the style is loaded again on every read; the adapter reads it each time it
     * creates a view holder.
     */
    val listStyle
        get() = loadListStyleInteractor()

    fun removeFavourite(code: Code) {
        removeFavoriteInteractor(code = code)
    }

    /**
     * Receives the whole list in its new order; the adapter calls this when a drag ends, passing a
     * copy of its items.
     */
    fun setCodes(values: List<Code>) {
        setFavoritesCodesInteractor(codes = values)
    }

    fun notifyUser(notification: Notification) {
        notifyUserInteractor(notification = notification)
    }
}
