/*
 * Backs the rates screen. It passes state flows from interactors to the view: loading, throttling,
 * rate items and automatic sync. It also turns user actions into analytics events, one-off UI
 * events on uiEvent, or coroutines that call interactors. Writes run in viewModelScope, so they
 * are cancelled when the ViewModel is cleared. Refreshes and rate-preference writes run on
 * Dispatchers.IO. Navigation works only while the view collects uiEvent.
 */
package net.torvitec.exchanger.ui.feature.rates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.torvitec.exchanger.application.interactor.favourites.AddFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetRatesItemsInteractor
import net.torvitec.exchanger.application.interactor.favourites.RemoveFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.SaveFavouritesBaseCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.SaveRatesAmountInteractor
import net.torvitec.exchanger.application.interactor.rate.SaveRatePreferenceInteractor
import net.torvitec.exchanger.application.interactor.settings.GetAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetRatesLoadingInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetRatesThrottledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateRatesInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateStaleRatesInteractor
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.domain.model.RatesItems
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.utils.ExternalResourceUtils

/**
 * Constructor parameters without val are read only by property initializers, once, at
 * construction.
 */
class RatesViewModel(
    ratesLoadingInteractor: GetRatesLoadingInteractor,
    ratesThrottledInteractor: GetRatesThrottledInteractor,
    private val updateStaleRatesInteractor: UpdateStaleRatesInteractor,
    private val updateRatesInteractor: UpdateRatesInteractor,
    private val addFavouritesCodeInteractor: AddFavouritesCodeInteractor,
    private val saveRatesAmountInteractor: SaveRatesAmountInteractor,
    ratesItemsInteractor: GetRatesItemsInteractor,
    private val removeFavouriteInteractor: RemoveFavouritesCodeInteractor,
    internal val saveRatePreferenceInteractor: SaveRatePreferenceInteractor,
    private val saveFavouritesBaseCodeInteractor: SaveFavouritesBaseCodeInteractor,
    automaticSyncEnabledInteractor: GetAutomaticSyncEnabledInteractor,
    private val eventAnalyticsService: EventAnalyticsService
) : ViewModel() {

    /**
     * Browser opening goes through uiEvent so the view does it; the Boolean from tryEmit is
     * ignored.
     */
    private fun openWebBrowser(url: String) {
        uiEvent.tryEmit(RatesUiEvent.OpenWebBrowser(url))
    }

    /**
     * Builds the search URL from the item's rate pair.
     */
    private fun onOpenGoogleClicked(item: RatesItem) {
        val url = ExternalResourceUtils.makeGoogleUrl(item.ratePair())
        openWebBrowser(url)
    }

    private fun onOpenYahooFinanceClicked(item: RatesItem) {
        val url = ExternalResourceUtils.makeYahooFinanceUrl(item.ratePair())
        openWebBrowser(url)
    }

    /**
     * Removes the item's quote code, not its base.
     */
    private fun onRemoveFavouriteClicked(item: RatesItem) {
        viewModelScope.launch {
            removeFavouriteInteractor.invoke(item.quote)
        }
    }

    /**
     * Stores the item's quote code as the favourites base code.
     */
    private fun onSetHomeClicked(item: RatesItem) {
        viewModelScope.launch {
            saveFavouritesBaseCodeInteractor.invoke(item.quote)
        }
    }

    /**
     * With no replay and one extra slot, an event emitted while nobody collects is lost. If a
     * collector is active but the slot is still full, tryEmit returns false and drops the event.
     */
    val uiEvent = MutableSharedFlow<RatesUiEvent>(extraBufferCapacity = 1)

    /**
     * Invoked once, so every collector sees the same flow instance.
     */
    val isLoading = ratesLoadingInteractor.invoke()

    val isThrottled: StateFlow<Boolean> = ratesThrottledInteractor.invoke()

    /**
     * A cold flow: each new collector calls ratesItemsInteractor.invoke() again and re-emits every
     * value it produces.
     */
    val ratesItems: Flow<RatesItems> = flow {
        ratesItemsInteractor.invoke().collect { value ->
            emit(value)
        }
    }

    /**
     * The chosen code comes back through onAddFavouriteResult.
     */
    fun onAddFavouriteClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.RatesAddFavouriteClicked)
        uiEvent.tryEmit(RatesUiEvent.OpenChooser(ChooserMode.ADD_FAVOURITE))
    }

    fun onAddFavouriteResult(code: Code) {
        viewModelScope.launch {
            // The code is stored before updateStaleRates starts, so the stale check already sees
            // the new favourite.
            addFavouritesCodeInteractor.invoke(code)
            updateStaleRates()
        }
    }

    /**
     * Saves the amount entered in the calculator.
     */
    fun onCalculatorResult(amount: Amount) {
        viewModelScope.launch {
            saveRatesAmountInteractor.invoke(amount)
        }
    }

    fun onChangeAmountClicked(item: RatesItem) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.RatesChangeAmountClicked, "code" to item.quote.name)
        // When the quote amount is null, the calculator opens with BigDecimal.ZERO.
        uiEvent.tryEmit(RatesUiEvent.OpenCalculator(item.quote, item.quoteAmount?.quantity ?: BigDecimal.ZERO))
    }

    /**
     * The first when picks the analytics event and the second performs the action.
     */
    fun onContextMenuItemClicked(item: RatesItem, menuItem: RatesMenuItem) {
        val eventName: CustomEventName? = when (menuItem) {
            RatesMenuItem.SET_HOME -> CustomEventName.RatesSetHomeClicked
            RatesMenuItem.REMOVE_FAVORITE -> CustomEventName.RatesRemoveFavouriteClicked
            RatesMenuItem.OPEN_WIKIPEDIA -> CustomEventName.RatesOpenWikipediaClicked
            RatesMenuItem.OPEN_GROKIPEDIA -> CustomEventName.RatesOpenGrokipediaClicked
            RatesMenuItem.OPEN_GOOGLE -> CustomEventName.RatesOpenGoogleClicked
            RatesMenuItem.OPEN_YAHOO -> CustomEventName.RatesOpenYahooClicked
            // INVERT_RATE logs nothing here because onInvertRateClicked logs its own event with
            // base and quote, which avoids a duplicate.
            RatesMenuItem.INVERT_RATE -> null
        }

        eventName?.let {
            eventAnalyticsService.logCustomEventWithParameters(it, "code" to item.quote.name)
        }

        when (menuItem) {
            RatesMenuItem.INVERT_RATE -> onInvertRateClicked(item)
            RatesMenuItem.SET_HOME -> onSetHomeClicked(item)
            RatesMenuItem.REMOVE_FAVORITE -> onRemoveFavouriteClicked(item)
            // Both encyclopedia actions pass only the quote code; the view builds the link.
            RatesMenuItem.OPEN_WIKIPEDIA -> uiEvent.tryEmit(RatesUiEvent.OpenWikipedia(item.quote))
            RatesMenuItem.OPEN_GROKIPEDIA -> uiEvent.tryEmit(RatesUiEvent.OpenGrokipedia(item.quote))
            RatesMenuItem.OPEN_GOOGLE -> onOpenGoogleClicked(item)
            RatesMenuItem.OPEN_YAHOO -> onOpenYahooFinanceClicked(item)
        }
    }

    /**
     * The event is logged even when ratePreference is null. In that case nothing is saved.
     */
    fun onInvertRateClicked(item: RatesItem) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.RatesInvertRateClicked, "base" to item.base.name, "quote" to item.quote.name)

        viewModelScope.launch(Dispatchers.IO) {
            // Saves the stored preference with its direction flipped, instead of changing the item
            // itself.
            item.ratePreference?.let { saveRatePreferenceInteractor.invoke(it.invertDirection()) }
        }
    }

    /**
     * Only records analytics; the click causes no state change or navigation.
     */
    fun onItemClicked(code: Code) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.RatesItemClicked, "code" to code.name)
    }

    fun onItemLongPressed(item: RatesItem) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.RatesItemLongPressed, "code" to item.quote.name)

        // Opens the calculator exactly as onChangeAmountClicked does, but logs the long-press
        // event instead.
        uiEvent.tryEmit(RatesUiEvent.OpenCalculator(item.quote, item.quoteAmount?.quantity ?: BigDecimal.ZERO))
    }

    fun onNavigateToBanknotesClicked(item: RatesItem) {
        eventAnalyticsService.logCustomEventWithParameters(CustomEventName.RatesNavigateToBanknotesClicked, "code" to item.quote.name)
        uiEvent.tryEmit(RatesUiEvent.OpenBanknotes(item.quote))
    }

    fun onNavigateToChartsClicked(item: RatesItem) {
        // ratePair() is called for each parameter and again for the event, so the logged pair and
        // the opened pair come from separate calls.
        eventAnalyticsService.logCustomEventWithParameters(
            CustomEventName.RatesNavigateToChartsClicked,
            "base" to item.ratePair().base.name,
            "quote" to item.ratePair().quote.name,
        )
        uiEvent.tryEmit(RatesUiEvent.OpenCharts(item.ratePair()))
    }

    fun onNavigateToConverterClicked(item: RatesItem) {
        eventAnalyticsService.logCustomEventWithParameters(
            CustomEventName.RatesNavigateToConverterClicked,
            "base" to item.base.name,
            "quote" to item.quote.name
        )
        // Passes item.pair and the base amount, unlike the charts action, which uses ratePair().
        uiEvent.tryEmit(RatesUiEvent.OpenConverter(item.pair, item.baseAmount))
    }

    fun onOrganizeFavoritesClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.RatesOrganizeFavouritesClicked)
        uiEvent.tryEmit(RatesUiEvent.OpenFavourites)
    }

    /**
     * Manual pull-to-refresh: logs the event and then refreshes all rates off the main thread.
     */
    fun updateRates() {
        eventAnalyticsService.logCustomEvent(CustomEventName.RatesPullToRefresh)
        viewModelScope.launch(Dispatchers.IO) {
            updateRatesInteractor.invoke()
        }
    }

    /**
     * Logs nothing. It is also called after a favourite is added.
     */
    fun updateStaleRates() {
        viewModelScope.launch(Dispatchers.IO) {
            updateStaleRatesInteractor.invoke()
        }
    }

    /**
     * Read once at construction, like the other interactor flows.
     */
    val automaticSyncEnabled: Flow<Boolean> = automaticSyncEnabledInteractor.invoke()
}
