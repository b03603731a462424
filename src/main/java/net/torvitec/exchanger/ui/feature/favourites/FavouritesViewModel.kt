/*
 * Turns the favourites screen's actions into analytics events and calls to the favourites
 * interactors, which read and write the stored list of codes. The screen observes favouritesCodes
 * for the list and collects uiEvent for one-shot navigation. Every write runs in viewModelScope,
 * so it is cancelled if the view model is cleared, and its result reaches the screen only through
 * the observed flow. Adding takes two steps: a click emits OpenChooser, and the chooser's pick
 * comes back through onAddFavouriteResult.
 */
package net.torvitec.exchanger.ui.feature.favourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.torvitec.exchanger.application.interactor.favourites.AddFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.favourites.RemoveFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.SaveFavouritesBaseCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.SaveFavouritesCodesInteractor
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

class FavouritesViewModel(
    private val getFavouritesCodesInteractor: GetFavouritesCodesInteractor,
    private val saveFavouritesCodesInteractor: SaveFavouritesCodesInteractor,
    private val addFavouritesCodeInteractor: AddFavouritesCodeInteractor,
    private val removeFavouritesCodeInteractor: RemoveFavouritesCodeInteractor,
    private val saveFavouritesBaseCodeInteractor: SaveFavouritesBaseCodeInteractor,
    private val eventAnalyticsService: EventAnalyticsService
) : ViewModel() {

    val favouritesCodes: Flow<List<Code>> = getFavouritesCodesInteractor()

    /**
     * There is no replay, so an event emitted while nothing collects is dropped. The one extra
     * buffer slot lets tryEmit succeed from a plain click handler while the collector is still
     * busy with one earlier event.
     */
    val uiEvent = MutableSharedFlow<FavouritesUiEvent>(extraBufferCapacity = 1)

    fun onAddFavouriteClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.FavouritesAddClicked)
        uiEvent.tryEmit(FavouritesUiEvent.OpenChooser)
    }

    fun onAddFavouriteResult(code: Code) {
        viewModelScope.launch { addFavouritesCodeInteractor(code) }
    }

    /**
     * Moves the code at fromIndex to toIndex and saves the new order.
     */
    fun onDragAndDropSettle(fromIndex: Int, toIndex: Int) {
        eventAnalyticsService.logCustomEvent(CustomEventName.FavouritesDragAndDrop)
        viewModelScope.launch {
            // Reads the stored list once, when the coroutine runs, rather than the list the screen
            // showed. fromIndex and toIndex must both be in 0 until size, or removeAt or add
            // throws inside the coroutine and nothing is saved. Example: for [USD, EUR, GBP, CAD]
            // with 3 to 2, removing CAD leaves [USD, EUR, GBP], and inserting it at 2 gives [USD,
            // EUR, CAD, GBP].
            val codes = getFavouritesCodesInteractor().first().toMutableList()
            codes.add(toIndex, codes.removeAt(fromIndex))
            saveFavouritesCodesInteractor.invoke(codes)
        }
    }

    fun onItemClicked(code: Code) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.FavouritesItemClicked, "code" to code.name)
    }

    fun onSetAsBaseCurrencyClicked(code: Code) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.FavouritesSetAsBaseCurrencyClicked, "code" to code.name)
        viewModelScope.launch { saveFavouritesBaseCodeInteractor(code) }
    }

    fun onDeleteFavouriteClicked(code: Code) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.FavouritesRemoveClicked, "code" to code.name)
        viewModelScope.launch { removeFavouritesCodeInteractor(code) }
    }
}
