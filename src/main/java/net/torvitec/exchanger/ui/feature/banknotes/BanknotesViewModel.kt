/*
 * Holds the state of a screen for one banknote code. Construction saves the code and starts
 * loading its banknotes, while loading, connection and error flags plus the result list are
 * exposed as read-only StateFlows. A missing connection starts a polling job that reloads once the
 * service reports it is available again. Click handlers log an analytics event and, except for the
 * two article links, send a one-shot navigation event through a shared flow.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvitec.exchanger.application.interactor.banknotes.GetRandomBanknoteCodeInteractor
import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesInteractor
import net.torvitec.exchanger.application.interactor.banknotes.SaveBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetBanknoteFavouritesCodesInteractor
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.model.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.model.category.Historical
import net.torvitec.exchanger.domain.model.category.ReplacementCode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.http.exception.InternetConnectionUnavailable
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

class BanknotesViewModel(
    val code: Code,
    private val saveBanknotesCodeInteractor: SaveBanknotesCodeInteractor,
    private val loadBanknotesInteractor: LoadBanknotesInteractor,
    getBanknoteFavouritesCodesInteractor: GetBanknoteFavouritesCodesInteractor,
    private val getRandomBanknoteCodeInteractor: GetRandomBanknoteCodeInteractor,
    private val internetConnectionService: InternetConnectionService,
    private val eventAnalyticsService: EventAnalyticsService
) : ViewModel() {

    /**
     * With no replay and a buffer of one, tryEmit never suspends. An event sent while nobody
     * collects is dropped, and a second event while one is still buffered makes tryEmit return
     * false.
     */
    private val _uiEvent = MutableSharedFlow<BanknotesUiEvent>(extraBufferCapacity = 1)
    val uiEvent: SharedFlow<BanknotesUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Computed once at construction and null when the lookup finds no replacement for this code.
     */
    val replacement: ReplacementCode? = Historical.INSTANCE.findReplacement(code)

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _isConnectionUnavailable = MutableStateFlow(false)
    val isConnectionUnavailable: StateFlow<Boolean> = _isConnectionUnavailable.asStateFlow()
    private val _isError = MutableStateFlow(false)
    val isError: StateFlow<Boolean> = _isError.asStateFlow()

    /**
     * Obtained once at construction and not refreshed by this class.
     */
    val favourites = getBanknoteFavouritesCodesInteractor()

    private val _banknoteItems = MutableStateFlow<List<RemoteBanknote>>(emptyList())
    val banknoteItems: StateFlow<List<RemoteBanknote>> = _banknoteItems.asStateFlow()

    /**
     * Holds the polling coroutine so that a repeated call cancels the earlier poller, leaving at
     * most one running.
     */
    private var connectivityJob: Job? = null

    init {
        // Saving runs in its own coroutine, so it does not delay the load and is not ordered with
        // it.
        viewModelScope.launch { saveBanknotesCodeInteractor(code) }
        loadBanknotes()
    }

    // Polls while the connection is unavailable and reloads once it is back.
    private fun awaitConnectivity() {
        connectivityJob?.cancel()
        connectivityJob = viewModelScope.launch {
            // The flag is reread on each pass, so a load that clears it also ends polling.
            while (_isConnectionUnavailable.value) {
                // The wait comes first, so the first probe happens one full interval after the
                // failure.
                delay(AppConfig.connectivityPollInterval.toMillis())
                val available = withContext(Dispatchers.IO) { internetConnectionService.isAvailable() }
                // The reload runs in its own coroutine. If it fails again for lack of connection,
                // it calls awaitConnectivity, which replaces this job.
                if (available) { loadBanknotes(); break }
            }
        }
    }

    private fun loadBanknotes() {
        viewModelScope.launch {
            try {
                // The flags are reset before each attempt so that a retry clears earlier
                // connection or error states.
                withContext(Dispatchers.Main) {
                    _isLoading.value = true
                    _isConnectionUnavailable.value = false
                    _isError.value = false
                }
                val items = withContext(Dispatchers.IO) { loadBanknotesInteractor(code) }
                // The list is replaced only on success, so a failed reload keeps the previously
                // shown items.
                withContext(Dispatchers.Main) { _banknoteItems.value = items }
            } catch (e: InternetConnectionUnavailable) {
                withContext(Dispatchers.Main) {
                    _isConnectionUnavailable.value = true
                    // The flag is set before polling starts; otherwise the loop condition would be
                    // false and the poller would end at once.
                    awaitConnectivity()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { _isError.value = true }
            } finally {
                // Loading is cleared on every outcome, including when the connection is
                // unavailable and polling has begun.
                withContext(Dispatchers.Main) { _isLoading.value = false }
            }
        }
    }

    fun onBrowseClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.BanknotesBrowseClicked)
        _uiEvent.tryEmit(BanknotesUiEvent.NavigateToBanknotesChooser)
    }

    fun onFavouriteClicked(code: Code) {
        eventAnalyticsService.logCustomEvent(CustomEventName.BanknotesFavouriteClicked)
        _uiEvent.tryEmit(BanknotesUiEvent.ReplaceBanknotesScreen(code))
    }

    fun onFullscreenButtonClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.BanknotesFullscreenClicked)
        _uiEvent.tryEmit(BanknotesUiEvent.NavigateToSlideshow(code))
    }

    /**
     * Only logs the event and emits nothing, unlike the navigation handlers.
     */
    fun onGrokipediaClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.BanknotesGrokipediaClicked)
    }

    fun onRandomButtonClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.BanknotesRandomClicked)
        // The random code is derived from the current code and computed synchronously on the
        // caller's thread.
        val randomCode = getRandomBanknoteCodeInteractor(code)
        _uiEvent.tryEmit(BanknotesUiEvent.ReplaceBanknotesScreen(randomCode))
    }

    fun onWikipediaClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.BanknotesWikipediaClicked)
    }
}
