/*
 * Gives the favorites fragment its data by asking each interactor once, at construction, for a
 * stream or value and exposing it as a property. The items interactor receives viewModelScope, so
 * any coroutine work it launches with that scope is cancelled when the ViewModel is cleared. The
 * methods re-invoke their interactor on every call, so nothing is cached here. These cover the
 * list style, the welcome-dialog flag and saving the favorite codes.
 */
package net.torvitec.exchanger.fragment.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import net.torvitec.exchanger.application.interactor.IsWelcomeDialogShownInteractor
import net.torvitec.exchanger.application.interactor.SaveWelcomeDialogShownInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteItemsInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesCodesInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadListStyleInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetLoadingFlagInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetSnapshotInteractor
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.settings.ListStyle

class FavoritesViewModel(getSnapshotInteractor: GetSnapshotInteractor,
                         getLoadingFlagInteractor: GetLoadingFlagInteractor,
                         getFavoriteCodesInteractor: GetFavoriteCodesInteractor,
                         private val setFavoritesCodesInteractor: SetFavoritesCodesInteractor,
                         getFavoriteItemsInteractor: GetFavoriteItemsInteractor,
                         private val isWelcomeDialogShownInteractor: IsWelcomeDialogShownInteractor,
                         private val saveWelcomeDialogShownInteractor: SaveWelcomeDialogShownInteractor,
                         private val loadListStyleInteractor: LoadListStyleInteractor) : ViewModel() {

    /**
     * These four properties are evaluated once, in declaration order, while the ViewModel is
     * built; their types are whatever the interactors return.
     */
    val loading = getLoadingFlagInteractor()

    val snapshot = getSnapshotInteractor()

    val codes = getFavoriteCodesInteractor()

    val items = getFavoriteItemsInteractor(viewModelScope)

    fun getListStyle(): ListStyle = loadListStyleInteractor()

    fun isWelcomeShown(): Boolean = isWelcomeDialogShownInteractor()

    fun setCodes(codes: List<Code>) = setFavoritesCodesInteractor(codes)

    /**
     * Calling invoke explicitly does the same thing as the operator call style used by the other
     * methods.
     */
    fun saveWelcomeShown(value: Boolean) = saveWelcomeDialogShownInteractor.invoke(value)
}
