/*
 * Keeps the live application state as one MutableStateFlow per field, starting from a fallback
 * ApplicationState that initState can later overwrite. Each field is exposed as a read-only
 * StateFlow paired with a setter, so observers collect the flow and writers call the setter. The
 * banknote list, its loading flag and the invert timestamp are not part of ApplicationState and
 * exist only here.
 */
package net.torvitec.exchanger.application.state

import java.time.Instant

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import net.torvitec.exchanger.domain.Amount
import net.torvitec.exchanger.domain.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.chooser.ChooserOrder
import net.torvitec.exchanger.domain.chooser.ChooserViewMode
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

/**
 * Every flow holds a value from construction on, so collectors receive the fallback values before
 * initState has been called.
 */
class ApplicationStateFlows(fallbackState: ApplicationState) {
    private val favoriteCodesFlow = MutableStateFlow(fallbackState.favoriteCodes)
    private val favoriteAmountFlow = MutableStateFlow(fallbackState.favoriteAmount)
    private val converterPairFlow = MutableStateFlow(fallbackState.converterPair)
    private val converterAmountFlow = MutableStateFlow(fallbackState.converterAmount)
    private val banknotesCodeFlow = MutableStateFlow(fallbackState.banknotesCode)
    /**
     * These start as false and empty, and neither the constructor state nor initState sets them.
     */
    private val banknotesLoadingFlow = MutableStateFlow(false)
    private val banknotesFlow = MutableStateFlow(emptyList<RemoteBanknote>())
    private val banknotesCaptionVisibleFlow = MutableStateFlow(fallbackState.banknotesCaptionVisible)
    private val chooserOrderFlow = MutableStateFlow(fallbackState.chooserOrder)
    private val chooserViewModeFlow = MutableStateFlow(fallbackState.chooserViewMode)
    private val groupingEnabledFlow = MutableStateFlow(fallbackState.groupingEnabled)
    /**
     * Starts at construction time, not at any actual invert.
     */
    private val lastInvertTimestampFlow = MutableStateFlow(Instant.now())

    /**
     * Overwrites only the fields ApplicationState carries. Each assignment emits on its own, so a
     * collector combining two flows can briefly see a new value beside an old one.
     */
    fun initState(state: ApplicationState) {
        favoriteCodesFlow.value = state.favoriteCodes
        favoriteAmountFlow.value = state.favoriteAmount
        converterPairFlow.value = state.converterPair
        converterAmountFlow.value = state.converterAmount
        banknotesCodeFlow.value = state.banknotesCode
        banknotesCaptionVisibleFlow.value = state.banknotesCaptionVisible
        chooserOrderFlow.value = state.chooserOrder
        chooserViewModeFlow.value = state.chooserViewMode
        groupingEnabledFlow.value = state.groupingEnabled
    }

    /**
     * Returns the mutable flow typed as StateFlow, so callers can read and collect it but must
     * write through the setter.
     */
    val favoriteCodes: StateFlow<List<Code>>
        get() = favoriteCodesFlow
    /**
     * Setting a value equal to the current one emits nothing, because StateFlow conflates equal
     * values.
     */
    fun setFavoriteCodes(codes: List<Code>) {
        favoriteCodesFlow.value = codes
    }

    val favoriteAmount: StateFlow<Amount>
        get() = favoriteAmountFlow
    fun setFavoriteAmount(amount: Amount) {
        favoriteAmountFlow.value = amount
    }

    val converterPair: StateFlow<CodePair>
        get() = converterPairFlow
    fun setConverterPair(pair: CodePair) {
        converterPairFlow.value = pair
    }

    val converterAmount: StateFlow<Amount>
        get() = converterAmountFlow
    fun setConverterAmount(amount: Amount) {
        converterAmountFlow.value = amount
    }

    val banknotesCode: StateFlow<Code>
        get() = banknotesCodeFlow
    fun setBanknotesCode(code: Code) {
        banknotesCodeFlow.value = code
    }

    val banknotesLoading: StateFlow<Boolean>
        get() = banknotesLoadingFlow
    fun setBanknotesLoading(loading: Boolean) {
        banknotesLoadingFlow.value = loading
    }

    val banknotes: StateFlow<List<RemoteBanknote>>
        get() = banknotesFlow
    /**
     * Lists compare by content, so setting an equal list does not notify collectors.
     */
    fun setBanknotes(values: List<RemoteBanknote>) {
        banknotesFlow.value = values
    }

    val banknotesCaptionVisible: StateFlow<Boolean>
        get() = banknotesCaptionVisibleFlow
    fun setBanknotesCaptionVisible(visible: Boolean) {
        banknotesCaptionVisibleFlow.value = visible
    }

    val chooserOrder: StateFlow<ChooserOrder>
        get() = chooserOrderFlow
    fun setChooserOrder(order: ChooserOrder) {
        chooserOrderFlow.value = order
    }

    val chooserViewMode: StateFlow<ChooserViewMode>
        get() = chooserViewModeFlow
    fun setChooserViewMode(mode: ChooserViewMode) {
        chooserViewModeFlow.value = mode
    }

    val groupingEnabled: StateFlow<Boolean>
        get() = groupingEnabledFlow
    fun setGroupingEnabled(enabled: Boolean) {
        groupingEnabledFlow.value = enabled
    }

    val lastInvertTimestamp: StateFlow<Instant>
        get() = lastInvertTimestampFlow
    /**
     * Each call stores the current Instant, which notifies collectors whenever it differs from the
     * previous instant.
     */
    fun updateLastInvertTimestamp() {
        lastInvertTimestampFlow.value = Instant.now()
    }
}
