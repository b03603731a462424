/*
 * Holds observable rates state: a loading flag and the latest rates snapshot. Each is a private
 * MutableStateFlow exposed read-only, with a setter that replaces the value.
 */
package net.torvitec.exchange.application.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.domain.entity.rate.CurrentRatesSnapshot
import net.torvitec.exchanger.domain.entity.rate.RatesSnapshot

class RatesStateFlows {
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    fun setLoading(loading: Boolean) { _loading.value = loading }

    /**
     * Starts from an empty current snapshot, so collectors see a value before any rates are set.
     */
    private val _ratesSnapshot = MutableStateFlow<RatesSnapshot>(CurrentRatesSnapshot.empty())
    val ratesSnapshot: StateFlow<RatesSnapshot> = _ratesSnapshot
    fun setRatesSnapshot(snapshot: RatesSnapshot) { _ratesSnapshot.value = snapshot }
}
