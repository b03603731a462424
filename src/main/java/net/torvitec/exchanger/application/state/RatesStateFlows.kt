/*
 * Keeps a loading flag and the current RatesSnapshot as separate observable values, each exposed
 * read-only and changed only through its setter.
 */
package net.torvitec.exchanger.application.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.domain.rates.CurrentRatesSnapshot
import net.torvitec.exchanger.domain.rates.RatesSnapshot

class RatesStateFlows {
    private val loadingFlow = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingFlow

    fun setLoading(value: Boolean) {
        loadingFlow.value = value
    }

    /**
     * Starts with CurrentRatesSnapshot.empty(), so collectors get a snapshot, never null, before
     * the first setRatesSnapshot.
     */
    private val ratesSnapshotFlow = MutableStateFlow<RatesSnapshot>(CurrentRatesSnapshot.empty())

    val ratesSnapshot: StateFlow<RatesSnapshot> = ratesSnapshotFlow

    fun setRatesSnapshot(snapshot: RatesSnapshot) {
        ratesSnapshotFlow.value = snapshot
    }

}
