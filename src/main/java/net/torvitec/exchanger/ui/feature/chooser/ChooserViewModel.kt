/*
 * Backs the code chooser screen. At creation it builds the code sections for its fixed mode on the
 * IO dispatcher and publishes them through chooserSections, which starts empty. Each of the three
 * public handlers either starts a favourites add or remove in viewModelScope or emits a one-shot
 * ChooserUiEvent on uiEvent. Two of the handlers log an analytics event first.
 */
package net.torvitec.exchanger.ui.feature.chooser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import net.torvitec.exchanger.application.interactor.favourites.AddFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.favourites.RemoveFavouritesCodeInteractor
import net.torvitec.exchanger.domain.model.category.Commodity
import net.torvitec.exchanger.domain.model.category.Cryptocurrency
import net.torvitec.exchanger.domain.model.category.Currency
import net.torvitec.exchanger.domain.model.category.Historical
import net.torvitec.exchanger.domain.model.category.UnitOfAccount
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.chooser.ChooserSection
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.feature.chooser.domain.ChooserSectionCodes

class ChooserViewModel(
    private val mode: ChooserMode,
    interactor: GetFavouritesCodesInteractor,
    private val addFavouritesCodeInteractor: AddFavouritesCodeInteractor,
    private val removeFavoriteInteractor: RemoveFavouritesCodeInteractor,
    private val eventAnalyticsService: EventAnalyticsService
) : ViewModel() {

    /**
     * There is no replay and one slot of extra buffer. An event emitted while nothing collects is
     * not kept. If a second event arrives before a collector takes the first, tryEmit returns
     * false and that event is dropped.
     */
    private val _uiEvent = MutableSharedFlow<ChooserUiEvent>(extraBufferCapacity = 1)
    val uiEvent: SharedFlow<ChooserUiEvent> = _uiEvent.asSharedFlow()

    /**
     * The interactor is called once, when the model is built, and its result is exposed as is.
     */
    val favouriteCodes = interactor()

    /**
     * Stays empty until the init coroutine finishes, so collectors first see no sections.
     */
    private val _chooserSections = MutableStateFlow<List<ChooserSectionCodes>>(emptyList())
    val chooserSections: StateFlow<List<ChooserSectionCodes>> = _chooserSections.asStateFlow()

    init {
        viewModelScope.launch {
            // The five category lists are read off the main thread. The result is stored back on
            // viewModelScope's main dispatcher.
            val sections = withContext(Dispatchers.IO) {
                val currencies = Currency.INSTANCE.values()
                val unitsOfAccount = UnitOfAccount.INSTANCE.values()
                val historical = Historical.INSTANCE.values()
                val cryptocurrencies = Cryptocurrency.INSTANCE.values()
                val commodities = Commodity.INSTANCE.values()

                // This when has no else branch, so a new ChooserMode will not compile until it
                // gets a section list here. Order within each list is the order published.
                when (mode) {
                    ChooserMode.CONVERTER_FROM,
                    ChooserMode.CONVERTER_TO,
                    ChooserMode.CHART_FROM,
                    ChooserMode.CHART_TO,
                    ChooserMode.ADD_FAVOURITE -> listOf(
                        ChooserSectionCodes(ChooserSection.CURRENCIES, currencies),
                        ChooserSectionCodes(ChooserSection.CRYPTOCURRENCIES, cryptocurrencies),
                        ChooserSectionCodes(ChooserSection.COMMODITIES, commodities),
                        ChooserSectionCodes(ChooserSection.UNITS_OF_ACCOUNT, unitsOfAccount),
                        ChooserSectionCodes(ChooserSection.HISTORICAL, historical)
                    )

                    // Banknote lookup offers only currencies and historical codes.
                    ChooserMode.BANKNOTES_FOR -> listOf(
                        ChooserSectionCodes(ChooserSection.CURRENCIES, currencies),
                        ChooserSectionCodes(ChooserSection.HISTORICAL, historical)
                    )
                }
            }

            _chooserSections.value = sections
        }
    }

    /**
     * Logs the analytics event first, with the code's name under the key "code", then performs the
     * action. Both when blocks cover every ChooserContextualAction, so a new action needs a branch
     * in each.
     */
    fun onContextMenuItemClicked(code: Code, action: ChooserContextualAction) {
        val event = when (action) {
            ChooserContextualAction.ADD_FAVOURITE -> CustomEventName.ChooserAddFavouriteClicked
            ChooserContextualAction.REMOVE_FAVOURITE -> CustomEventName.ChooserRemoveFavouriteClicked
            ChooserContextualAction.VIEW_BANKNOTES -> CustomEventName.ChooserViewBanknotesClicked
            ChooserContextualAction.OPEN_GROKIPEDIA -> CustomEventName.ChooserGrokipediaClicked
            ChooserContextualAction.OPEN_WIKIPEDIA -> CustomEventName.ChooserWikipediaClicked
        }
        eventAnalyticsService.logCustomEventWithParameters(event, "code" to code.name)

        when (action) {
            ChooserContextualAction.ADD_FAVOURITE -> {
                // Favourite changes are cancelled if the model is cleared before they finish.
                // Nothing is emitted on uiEvent for them.
                viewModelScope.launch { addFavouritesCodeInteractor(code) }
            }
            ChooserContextualAction.REMOVE_FAVOURITE -> {
                viewModelScope.launch { removeFavoriteInteractor(code) }
            }
            ChooserContextualAction.VIEW_BANKNOTES -> {
                // Navigation and link actions reach the screen only through the one-slot buffer of
                // _uiEvent.
                _uiEvent.tryEmit(ChooserUiEvent.NavigateToBanknotes(code))
            }
            ChooserContextualAction.OPEN_GROKIPEDIA -> {
                _uiEvent.tryEmit(ChooserUiEvent.OpenGrokipedia(code))
            }
            ChooserContextualAction.OPEN_WIKIPEDIA -> {
                _uiEvent.tryEmit(ChooserUiEvent.OpenWikipedia(code))
            }
        }
    }

    /**
     * Passes the constructor mode along so the collector knows which selection this answers. No
     * analytics event is logged here.
     */
    fun onItemClicked(code: Code) {
        _uiEvent.tryEmit(ChooserUiEvent.SelectionComplete(mode, code))
    }

    /**
     * Logging happens before emitting, so the click is recorded even if tryEmit drops the UI
     * event.
     */
    fun onSearchClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.ChooserSearchClicked)
        _uiEvent.tryEmit(ChooserUiEvent.SearchButtonClicked)
    }
}
