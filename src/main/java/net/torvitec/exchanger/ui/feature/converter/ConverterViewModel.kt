/*
 * Holds the state and actions of a converter screen for one fixed code pair, turning an entered
 * amount on either side into the quantity on the other side. The entered Amount lives in a private
 * state flow. The init block saves each new value and combines it with the rates snapshot and the
 * pair's rate preference to fill the from and to quantities, which stay null until a snapshot is
 * present. Handlers that change the mode, custom rate or direction save a new preference through
 * interactors; they never write ratePreference directly. Navigation and browser requests leave as
 * one-shot ConverterUiEvent values on uiEvent, most of them after an analytics event is logged.
 */
package net.torvitec.exchanger.ui.feature.converter

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import net.torvitec.exchanger.application.interactor.charts.IsChartPairAvailableInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.rate.GetRatePreferenceInteractor
import net.torvitec.exchanger.application.interactor.rate.SaveRatePreferenceInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetRatesLoadingInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetRatesSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetRatesThrottledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateRatesInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateStaleRatesInteractor
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.PairPosition
import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.RatePreference
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.util.math.MoreMath
import net.torvitec.exchanger.utils.ExternalResourceUtils

/**
 * pair and initialAmount are fixed for the life of this view model; swapping or replacing a side
 * emits ReplaceConverterScreen instead of changing pair.
 */
class ConverterViewModel(

    val pair: CodePair,
    val initialAmount: Amount,

    private val saveConverterPairInteractor: SaveConverterPairInteractor,
    private val saveConverterAmountInteractor: SaveConverterAmountInteractor,
    private val getRatePreferenceInteractor: GetRatePreferenceInteractor,
    private val saveRatePreferenceInteractor: SaveRatePreferenceInteractor,
    private val updateStaleRatesInteractor: UpdateStaleRatesInteractor,
    private val updateRatesInteractor: UpdateRatesInteractor,
    getRatesLoadingInteractor: GetRatesLoadingInteractor,
    getRatesThrottledInteractor: GetRatesThrottledInteractor,
    getRatesSnapshotInteractor: GetRatesSnapshotInteractor,
    getFavouritesCodesInteractor: GetFavouritesCodesInteractor,
    private val isChartPairAvailableInteractor: IsChartPairAvailableInteractor,
    private val eventAnalyticsService: EventAnalyticsService

) : ViewModel() {

    /**
     * There is no replay, so an event emitted while nothing collects is lost. The one extra buffer
     * slot lets tryEmit succeed from plain handlers while the collector is still busy with the
     * previous event; another event emitted in that window is dropped.
     */
    val uiEvent = MutableSharedFlow<ConverterUiEvent>(
        extraBufferCapacity = 1
    )

    val loadingFlag = getRatesLoadingInteractor()

    val isThrottled = getRatesThrottledInteractor()

    val favorites = getFavouritesCodesInteractor()

    /**
     * Single source of the entered amount. Its code tells which side the user typed into; the init
     * combine computes the other side from it.
     */
    private val amount = MutableStateFlow(initialAmount)

    val amountCode = amount.map { it.code }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = initialAmount.code
        )

    /**
     * filterNotNull keeps RatePreference.default(pair) in place until a stored preference arrives.
     * Handlers that call first() read this cached value, so they may see the default if nothing
     * has loaded yet.
     */
    val ratePreference = getRatePreferenceInteractor(pair).filterNotNull()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = RatePreference.default(pair)
        )

    /**
     * The initial value is computed from the default preference when the view model is
     * constructed, before any stored preference is read.
     */
    val isChartAvailable = ratePreference.map { isChartPairAvailableInteractor(it.ratePair()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = isChartPairAvailableInteractor(RatePreference.default(pair).ratePair())
        )

    /**
     * Written only by the init combine; null whenever no rates snapshot is present.
     */
    private val _fromQuantity = MutableStateFlow<BigDecimal?>(null)

    val fromQuantity = _fromQuantity.asStateFlow()

    private val _toQuantity = MutableStateFlow<BigDecimal?>(null)

    val toQuantity = _toQuantity.asStateFlow()

    /**
     * Stays null until the interactor emits a snapshot. Every quantity computed in init is null
     * while it is null, even with a fixed custom rate.
     */
    private val ratesSnapshot = getRatesSnapshotInteractor()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    val timestamp = ratesSnapshot.map { it?.timestamp }

    /**
     * In fixed mode, a custom rate takes precedence over the snapshot rate. The result is null
     * when neither applies.
     */
    val rate = combine(ratesSnapshot, ratePreference) { snapshot, preference ->
        preference.fixedCustomRate()
            ?: snapshot?.rateFor(preference.ratePair())
    }

    /**
     * Ignores any custom rate, unlike rate. onEditRateButtonClicked uses it as a fallback starting
     * value.
     */
    val marketRate = combine(ratesSnapshot, ratePreference) { snapshot, preference ->
        snapshot?.rateFor(preference.ratePair())
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * The two collectors run for the lifetime of viewModelScope. Their subscription also keeps the
     * WhileSubscribed flows they read active.
     */
    init {
        viewModelScope.launch {
            // A StateFlow emits its current value first, so initialAmount is saved at start. Quick
            // successive edits can be conflated, so only the latest amount may be saved.
            amount.collect { amount ->
                saveConverterAmountInteractor(amount)
            }
        }

        viewModelScope.launch {
            // The pair is saved once, before the quantities start updating.
            saveConverterPairInteractor(pair)

            // Any amount code other than pair.base is treated as the quote side. Example: pair
            // USD/EUR with amount EUR 10 gives other = USD. The converted value fills the from
            // slot and 10 fills the to slot.
            combine(ratesSnapshot, ratePreference, amount) { snapshot, preference, amount ->
                val other = if (amount.code == pair.base) pair.quote else pair.base
                val converted = calculateQuantity(amount = amount, to = other, preference = preference, snapshot = snapshot)

                if (amount.code == pair.base) Triple(snapshot, amount.quantity, converted) else Triple(snapshot, converted, amount.quantity)
            }.collect { (snapshot, fromQuantity, toQuantity) ->
                _fromQuantity.value = if (snapshot == null) null else fromQuantity
                // Both sides are cleared together, so the screen never shows one quantity without
                // the other.
                _toQuantity.value = if (snapshot == null) null else toQuantity
            }
        }
    }

    /**
     * Returns null when no snapshot has loaded or the snapshot has no rate for the pair. For
     * example, 2.5 at rate 1.2 gives 3.00, because the result's scale is the sum of both scales.
     */
    // The pair's custom rate counts only in fixed mode.
    private fun RatePreference.fixedCustomRate() = ratePairCustomRate()?.takeIf { rateMode == RateMode.FIXED }

    /**
     * Needs a snapshot even in fixed mode, since it returns null before looking at the custom
     * rate.
     */
    private fun calculateQuantity(amount: Amount, to: Code, preference: RatePreference, snapshot: RatesSnapshot?): BigDecimal? {
        if (snapshot == null) {
            return null
        }

        // A fixed rate uses the custom rate set on the preference's pair, in either direction.
        val customRate = preference.fixedCustomRate()
        // Falls back to the snapshot rate when customRateFor gives null, either because the rate
        // is zero or because the codes are not the preference pair's. It returns null if the
        // snapshot has no rate either. Example: with a custom rate of 0.9 on USD/EUR, converting
        // EUR to USD uses MoreMath.reciprocal of 0.9.
        val rate = customRate?.let { customRateFor(amount.code, to, preference.ratePair(), it) }
            ?: snapshot.rateFor(CodePair(amount.code, to)) ?: return null

        return amount.quantity.multiply(rate)
    }

    // Rate from one code to another, derived from a custom rate set on the given pair.
    private fun customRateFor(from: Code, to: Code, pair: CodePair, rate: BigDecimal): BigDecimal? {
        // A zero rate counts as unset, so the snapshot rate is used and no reciprocal of zero is
        // taken.
        if (MoreMath.isZero(rate)) {
            return null
        }

        if (from == to) {
            return BigDecimal.ONE
        }

        if (from == pair.base && to == pair.quote) {
            return rate
        }

        if (from == pair.quote && to == pair.base) {
            return MoreMath.reciprocal(rate)
        }

        // Codes outside the pair in both directions give null, which hands the lookup to the
        // snapshot.
        return null
    }

    /**
     * Saves the flipped direction on the IO dispatcher. The screen changes only when
     * ratePreference emits the saved value.
     */
    private fun invertRate() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                saveRatePreferenceInteractor(ratePreference.first().invertDirection())
            }
        }
    }

    /**
     * Availability is checked again here, because the click handler has already logged the event
     * whatever the result.
     */
    private fun openCharts() {
        viewModelScope.launch {
            val pair = ratePreference.first().ratePair()

            if (!isChartPairAvailableInteractor(pair)) return@launch

            uiEvent.tryEmit(ConverterUiEvent.NavigateToCharts(pair))
        }
    }

    /**
     * The URL is built from the preference's rate pair, so it follows the inverted direction
     * rather than pair.
     */
    private fun openGoogleFinance() {
        viewModelScope.launch {
            val pair = ratePreference.first().ratePair()

            val url = ExternalResourceUtils.makeGoogleUrl(pair)

            openWebBrowser(url)
        }
    }

    private fun openWebBrowser(url: String) {
        uiEvent.tryEmit(ConverterUiEvent.OpenWebBrowser(url))
    }

    private fun openYahooFinance() {
        viewModelScope.launch {
            val pair = ratePreference.first().ratePair()

            val url = ExternalResourceUtils.makeYahooFinanceUrl(pair)

            openWebBrowser(url)
        }
    }

    private fun toChooserMode(position: PairPosition): ChooserMode {
        return when (position) {
            PairPosition.BASE -> ChooserMode.CONVERTER_FROM
            PairPosition.QUOTE -> ChooserMode.CONVERTER_TO
        }
    }

    fun onAmountTextChanged(position: PairPosition, text: String, locale: Locale) {
        val symbols = DecimalFormatSymbols.getInstance(locale)
        val decimalSeparator = symbols.decimalSeparator.toString()
        val groupingSeparator = symbols.groupingSeparator.toString()

        val code = when (position) {
            PairPosition.BASE -> pair.base
            PairPosition.QUOTE -> pair.quote
        }

        try {
            // Grouping separators are removed before the decimal separator is normalised. In a
            // German locale, "1.234,5" becomes "1234,5", then "1234.5", then BigDecimal 1234.5.
            // Empty text or a lone separator gives zero, so clearing the field converts to zero
            // instead of failing.
            val quantity = text
                .replace(groupingSeparator, "")
                .trim()
                .let { value ->
                    if (value.isEmpty() || value == decimalSeparator) return@let BigDecimal.ZERO
                    value.replace(decimalSeparator, ".").toBigDecimal()
                }

            // Typing on the QUOTE side makes the quote the amount's code, so the init combine then
            // computes the base quantity.
            val amount = Amount(code = code, quantity = quantity)

            saveAmount(amount)
        } catch (e: Exception) {
            // Unparseable text, such as two decimal separators, leaves the previous amount and
            // both quantities unchanged.
            Log.w("ConverterViewModel", "Failed to parse amount: $text", e)
        }
    }

    fun onBrowseClicked(position: PairPosition) {
        eventAnalyticsService.logCustomEvent(CustomEventName.ConverterBrowseClicked)

        val chooserMode = toChooserMode(position)

        uiEvent.tryEmit(ConverterUiEvent.NavigateToChooser(chooserMode))
    }

    /**
     * The analytics event is logged before the action runs, even when openCharts later finds
     * charts unavailable.
     */
    fun onButtonClicked(button: ConverterButtonType) {
        val customEventName = when (button) {
            ConverterButtonType.InvertRate -> CustomEventName.ConverterInvertRateClicked
            ConverterButtonType.GoogleFinance -> CustomEventName.ConverterGoogleFinanceClicked
            ConverterButtonType.YahooFinance -> CustomEventName.ConverterYahooFinanceClicked
            ConverterButtonType.Charts -> CustomEventName.ConverterChartsClicked
        }

        eventAnalyticsService.logCustomEvent(customEventName)

        when (button) {
            ConverterButtonType.InvertRate -> invertRate()
            ConverterButtonType.GoogleFinance -> openGoogleFinance()
            ConverterButtonType.YahooFinance -> openYahooFinance()
            ConverterButtonType.Charts -> openCharts()
        }
    }

    /**
     * Nothing is emitted while the chosen side's quantity is null, that is, before a snapshot is
     * present.
     */
    fun onCalculatorButtonClicked(position: PairPosition) {
        val amount = when (position) {
            PairPosition.BASE -> fromQuantity.value?.let { Amount(pair.base, it) }
            PairPosition.QUOTE -> toQuantity.value?.let { Amount(pair.quote, it) }
        }

        if (amount != null) {
            uiEvent.tryEmit(ConverterUiEvent.NavigateToAmountCalculator(amount.code, amount.quantity))
        }
    }

    fun onEditRateButtonClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.ConverterEditRateClicked)

        viewModelScope.launch {
            val preference = ratePreference.first()
            val pair = preference.ratePair()
            // Uses any stored custom rate whatever the mode, then the market rate, then 1. With no
            // custom rate and a missing snapshot, the rate calculator opens with 1.
            val customRate = preference.ratePairCustomRate() ?: marketRate.first() ?: BigDecimal.ONE

            uiEvent.tryEmit(ConverterUiEvent.NavigateToRateCalculator(pair, customRate))
        }
    }

    /**
     * Only the tapped side is replaced. The current amount, including its code, is passed
     * unchanged to the new screen.
     */
    fun onFavouriteClicked(position: PairPosition, code: Code) {
        eventAnalyticsService.logCustomEvent(CustomEventName.ConverterFavouriteClicked)

        val pair = when (position) {
            PairPosition.BASE -> this.pair.copy(base = code)
            PairPosition.QUOTE -> this.pair.copy(quote = code)
        }

        uiEvent.tryEmit(ConverterUiEvent.ReplaceConverterScreen(pair, amount.value))
    }

    fun onRateModeSelected(mode: RateMode) {
        eventAnalyticsService.logCustomEventWithParameters(
            CustomEventName.ConverterRateModeSelected,
            "mode" to mode.name
        )

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The preference is read at the moment of saving, so a direction change saved just
                // before is kept.
                val previous = ratePreference.first()

                // Only the mode changes; the pair, direction and any custom rate are kept.
                val preference = previous.withMode(mode)

                saveRatePreferenceInteractor(preference)
            }
        }
    }

    fun onSwapAmountPairButtonClicked() {
        eventAnalyticsService.logCustomEventWithParameters(
            CustomEventName.ConverterSwapClicked,
            "base" to pair.base.name,
            "quote" to pair.quote.name,
        )

        // The amount is carried over as is, so the same code and quantity stay entered while the
        // sides change places.
        val swapped = pair.swap()

        uiEvent.tryEmit(ConverterUiEvent.ReplaceConverterScreen(swapped, amount.value))
    }

    /**
     * Public entry for setting the amount. The init collectors then save the new value and
     * recompute both quantities.
     */
    fun saveAmount(amount: Amount) {
        this.amount.value = amount
    }

    /**
     * Conversions use a custom rate only when the preference mode is FIXED, as fixedCustomRate
     * decides.
     */
    fun saveCustomRate(customRate: BigDecimal) {
        eventAnalyticsService.logCustomEvent(CustomEventName.ConverterSyncRateClicked)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val preference = ratePreference.first().withCustomRate(customRate)
                saveRatePreferenceInteractor(preference)
            }
        }
    }

    /**
     * Logs a pull-to-refresh event and then calls updateRatesInteractor.
     */
    fun updateRates() {
        eventAnalyticsService.logCustomEvent(CustomEventName.ConverterPullToRefresh)

        viewModelScope.launch {
            updateRatesInteractor()
        }
    }

    /**
     * Logs no analytics event and calls updateStaleRatesInteractor instead of
     * updateRatesInteractor.
     */
    fun updateStaleRates() {
        viewModelScope.launch {
            updateStaleRatesInteractor()
        }
    }
}
