/*
 * Backs the search screen for choosing a code by turning query text, item taps and context-menu
 * choices into state and one-shot UI events. Each query is trimmed, searched on the IO dispatcher
 * and published with its trimmed text as a SearchResults state. Context-menu actions are first
 * logged to analytics. Favourite actions then start a coroutine, and the other actions become UI
 * events. Tapping an item emits a selection tagged with the chooser mode given at construction.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvitec.exchanger.application.interactor.favourites.AddFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.favourites.RemoveFavouritesCodeInteractor
import net.torvitec.exchanger.application.search.interactor.SearchInteractor
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.localization.SearchResources
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.feature.chooser.ChooserContextualAction
import net.torvitec.exchanger.ui.feature.chooser.ChooserUiEvent
import net.torvitec.exchanger.ui.feature.search.domain.SearchResults

class SearchViewModel(
    private val mode: ChooserMode,
    favouritesCodesInteractor: GetFavouritesCodesInteractor,
    private val addFavouritesCodeInteractor: AddFavouritesCodeInteractor,
    private val removeFavoriteInteractor: RemoveFavouritesCodeInteractor,
    private val searchInteractor: SearchInteractor,
    private val eventAnalyticsService: EventAnalyticsService
) : ViewModel() {

    /**
     * The single extra buffer slot lets a non-suspending tryEmit succeed while a collector is
     * still handling the previous event. Without a subscriber, an event is not kept for later
     * collectors.
     */
    private val _uiEvent = MutableSharedFlow<ChooserUiEvent>(extraBufferCapacity = 1)
    val uiEvent: SharedFlow<ChooserUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Holds EMPTY until the first search completes.
     */
    private val _searchResults = MutableStateFlow(SearchResults.EMPTY)
    val searchResults = _searchResults.asStateFlow()

    /**
     * Called once at construction, and its result is exposed unchanged.
     */
    val favouriteCodes = favouritesCodesInteractor()

    fun onContextMenuItemClicked(code: Code, action: ChooserContextualAction) {

        // Because this when is used as an expression over the enum, a new action will not compile
        // until it is given an event name here.
        val eventName = when (action) {
            ChooserContextualAction.ADD_FAVOURITE -> CustomEventName.SearchAddFavouriteClicked
            ChooserContextualAction.REMOVE_FAVOURITE -> CustomEventName.SearchRemoveFavouriteClicked
            ChooserContextualAction.VIEW_BANKNOTES -> CustomEventName.SearchViewBanknotesClicked
            ChooserContextualAction.OPEN_GROKIPEDIA -> CustomEventName.SearchGrokipediaClicked
            ChooserContextualAction.OPEN_WIKIPEDIA -> CustomEventName.SearchWikipediaClicked
        }

        // Logging happens before the action runs, so the event is recorded even if the favourite
        // change later fails.
        eventAnalyticsService.logCustomEventWithParameters(eventName, "code" to code.name)

        when (action) {
            // These coroutines run in viewModelScope and are cancelled when the ViewModel is
            // cleared.
            ChooserContextualAction.ADD_FAVOURITE -> viewModelScope.launch { addFavouritesCodeInteractor(code) }
            ChooserContextualAction.REMOVE_FAVOURITE -> viewModelScope.launch { removeFavoriteInteractor(code) }
            ChooserContextualAction.VIEW_BANKNOTES -> _uiEvent.tryEmit(ChooserUiEvent.NavigateToBanknotes(code))
            ChooserContextualAction.OPEN_GROKIPEDIA -> _uiEvent.tryEmit(ChooserUiEvent.OpenGrokipedia(code))
            ChooserContextualAction.OPEN_WIKIPEDIA -> _uiEvent.tryEmit(ChooserUiEvent.OpenWikipedia(code))
        }
    }

    fun onItemClicked(code: Code) {
        // Pairs the tapped code with the mode this ViewModel was created for.
        _uiEvent.tryEmit(ChooserUiEvent.SelectionComplete(mode, code))
    }

    /**
     * Every call launches its own coroutine and no earlier one is cancelled. The state therefore
     * shows whichever search finishes last.
     */
    fun onSearchQueryChanged(query: String, searchResources: SearchResources) {
        // Perform search in background
        viewModelScope.launch {
            // For example, " usd " becomes "usd", and that trimmed text is what gets stored
            // alongside the results.
            val resultQuery = query.trim()
            val results = withContext(Dispatchers.IO) {
                searchInteractor.execute(resultQuery, mode, searchResources)
            }

            withContext(Dispatchers.Main) {
                _searchResults.value = SearchResults(
                    query = resultQuery,
                    codes = results
                )
            }
        }
    }
}
