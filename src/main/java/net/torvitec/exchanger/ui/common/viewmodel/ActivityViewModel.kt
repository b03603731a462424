/*
 * Supplies the main activity with its settings and handles its navigation-drawer actions. Dark
 * theme, colour palette and start screen are each read once with runBlocking during construction,
 * so their StateFlows start from the stored value. stateIn then keeps them updated in
 * viewModelScope while something collects them. Drawer clicks may log an analytics event, then
 * send a one-shot MainActivityUiEvent through uiEvent for the activity to handle. The other
 * interactor flows are exposed unchanged for the activity to collect.
 */
package net.torvitec.exchanger.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.torvitec.exchanger.application.interactor.GetFirstOpenTimestampInteractor
import net.torvitec.exchanger.application.interactor.banknotes.GetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.charts.GetChartsPairInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.favourites.UndoRemoveFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.notification.GetNotificationsInteractor
import net.torvitec.exchanger.application.interactor.settings.FindDefaultLocaleInteractor
import net.torvitec.exchanger.application.interactor.settings.GetColourPaletteInteractor
import net.torvitec.exchanger.application.interactor.settings.GetDarkThemeInteractor
import net.torvitec.exchanger.application.interactor.settings.GetDigitGroupingModeInteractor
import net.torvitec.exchanger.application.interactor.settings.GetLocaleInteractor
import net.torvitec.exchanger.application.interactor.settings.GetStartScreenInteractor
import net.torvitec.exchanger.application.interactor.settings.GetTimeFormatInteractor
import net.torvitec.exchanger.application.interactor.user.GetUserEntitlementInteractor
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

/**
 * The property initializers run in declaration order during construction, so the runBlocking reads
 * below block the creating thread until each source emits its first value.
 */
class ActivityViewModel(
    darkThemeInteractor: GetDarkThemeInteractor,
    colourPaletteInteractor: GetColourPaletteInteractor,
    defaultLocaleInteractor: FindDefaultLocaleInteractor,
    localeInteractor: GetLocaleInteractor,
    userEntitlementInteractor: GetUserEntitlementInteractor,
    timeFormatInteractor: GetTimeFormatInteractor,
    digitGroupingModeInteractor: GetDigitGroupingModeInteractor,
    notificationsInteractor: GetNotificationsInteractor,
    private val undoRemoveFavouritesCodeInteractor: UndoRemoveFavouritesCodeInteractor,
    firstOpenTimestampInteractor: GetFirstOpenTimestampInteractor,
    converterPairSource: GetConverterPairInteractor,
    converterAmountSource: GetConverterAmountInteractor,
    chartsPairSource: GetChartsPairInteractor,
    banknotesCodeSource: GetBanknotesCodeInteractor,
    startScreenInteractor: GetStartScreenInteractor,
    private val eventAnalyticsService: EventAnalyticsService
) : ViewModel() {

    /**
     * replay = 0 means a new collector, such as a recreated activity, does not receive earlier
     * events. The 5 extra slots let tryEmit succeed without suspending; once the buffer is full,
     * tryEmit returns false and the event is dropped.
     */
    val uiEvent = MutableSharedFlow<MainActivityUiEvent>(replay = 0, extraBufferCapacity = 5)

    /**
     * stateIn subscribes to darkThemeInteractor again, so this read only supplies the starting
     * value; without it, darkTheme would need a placeholder until the live flow emits.
     */
    private val initDarkTheme = runBlocking { darkThemeInteractor().first() }
    /**
     * WhileSubscribed() has no timeout, so the upstream stops as soon as the last collector
     * leaves; value keeps the last emission.
     */
    val darkTheme = darkThemeInteractor()
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = initDarkTheme)

    private val initColourPalette = runBlocking { colourPaletteInteractor().first() }
    val colourPalette = colourPaletteInteractor()
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = initColourPalette)

    /**
     * The initial locale comes from defaultLocaleInteractor without blocking, so locale.value can
     * differ from the stored locale until localeInteractor emits.
     */
    private val initLocale = defaultLocaleInteractor.invoke()
    val locale = localeInteractor.invoke()
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = initLocale)
    /**
     * These flows are not shared, so each collector starts its own upstream collection.
     */
    val userEntitlement = userEntitlementInteractor()
    val timeFormat = timeFormatInteractor()
    val groupingMode = digitGroupingModeInteractor()
    val notifications = notificationsInteractor()

    /**
     * Despite the Interactor suffix, these properties hold the flows returned by the sources, not
     * the interactors.
     */
    val converterPairInteractor = converterPairSource()
    val converterAmountInteractor = converterAmountSource()
    val chartsPairInteractor = chartsPairSource()
    val banknotesCodeInteractor = banknotesCodeSource()

    private val initStartScreen = runBlocking { startScreenInteractor().first() }
    val startScreen = startScreenInteractor()
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = initStartScreen)

    /**
     * This value and the next are fixed when the ViewModel is created, unlike
     * converterPairInteractor, which keeps emitting; each runBlocking call subscribes to the
     * source a further time.
     */
    val initialConverterPair = runBlocking { converterPairSource().first() }
    val initialConverterAmount = runBlocking { converterAmountSource().first() }

    // Initial session: no first-open timestamp yet, or the app was first opened only recently
    val isInitialSession = firstOpenTimestampInteractor()
        .map { firstOpenTimestamp ->
            firstOpenTimestamp == null ||
                Duration.between(firstOpenTimestamp, Instant.now()) < AppConfig.initialSessionDuration
        }
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = null)

    /**
     * The analytics event is logged right away, but the emit happens in a coroutine because
     * userEntitlement.first() suspends.
     */
    fun onNavigationDrawerFeedbackClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerFeedbackClicked)
        viewModelScope.launch {
            // locale.value is read when the coroutine runs; with no collector on locale, it may
            // still be initLocale. The Boolean from tryEmit is ignored, so the event is lost if
            // the five buffer slots are full.
            uiEvent.tryEmit(MainActivityUiEvent.ComposeEmail(locale.value, userEntitlement.first()))
        }
    }

    fun onNavigationDrawerGooglePlayClicked() {
        // Unlike the other drawer actions, this one logs no analytics event.
        uiEvent.tryEmit(MainActivityUiEvent.OpenGooglePlay)
    }

    fun onNavigationDrawerRemoveAdsClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerRemoveAdsClicked)
        uiEvent.tryEmit(MainActivityUiEvent.InitiatePurchase)
    }

    fun onNavigationDrawerShareAppClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerShareAppClicked)
        uiEvent.tryEmit(MainActivityUiEvent.ShareApp)
    }

    /**
     * Runs in viewModelScope, so the undo is cancelled if the ViewModel is cleared first; code and
     * index are passed on unchanged.
     */
    fun onUndoRemoveFavourite(code: Code, index: Int) {
        viewModelScope.launch {
            undoRemoveFavouritesCodeInteractor(code, index)
        }
    }
}
