package net.torvitec.exchange.application.state

import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.code.Code

// Managing data flows (each data property is modelled with its own flow)
class ApplicationStateFlows(fallbackState: ApplicationState) {

    // state flows initialization with fallback values
    private val _favoriteCodes = MutableStateFlow(fallbackState.favoriteCodes)
    private val _favoriteAmount = MutableStateFlow(fallbackState.favoriteAmount)
    private val _groupingEnabled = MutableStateFlow(fallbackState.groupingEnabled)
    /**
     * Not part of ApplicationState: starts at construction time and is never loaded or persisted.
     */
    private val _lastInvertTimestamp = MutableStateFlow(Instant.now())

    // initializing state flows with values loaded from persistence
    fun initState(state: ApplicationState) {
        // StateFlow skips emission when the assigned value equals the current one, so unchanged
        // fields notify no collectors.
        _favoriteCodes.value = state.favoriteCodes
        _favoriteAmount.value = state.favoriteAmount
        _groupingEnabled.value = state.groupingEnabled
    }

    // finally exposing state flows as public properties
    val favoriteCodes: StateFlow<List<Code>> get() = _favoriteCodes
    fun setFavoriteCodes(codes: List<Code>) {
        _favoriteCodes.value = codes
    }

    val favoriteAmount: StateFlow<Amount> get() = _favoriteAmount
    fun setFavoriteAmount(amount: Amount) {
        _favoriteAmount.value = amount
    }

    val groupingEnabled: StateFlow<Boolean> get() = _groupingEnabled
    fun setGroupingEnabled(enabled: Boolean) {
        _groupingEnabled.value = enabled
    }

    val lastInvertTimestamp: StateFlow<Instant> get() = _lastInvertTimestamp
    /**
     * Emits only when the clock has moved since the last call, because equal Instants are
     * conflated.
     */
    fun updateLastInvertTimestamp() {
        _lastInvertTimestamp.value = Instant.now()
    }
}
