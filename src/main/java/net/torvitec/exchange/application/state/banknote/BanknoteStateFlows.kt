/*
 * Holds observable banknote state: the selected code, caption visibility, a loading flag and the
 * fetched banknotes, each exposed read-only with its own setter. The code and caption flows start
 * from the fallback state, and initState can later overwrite both, for example with values from
 * BanknoteStateLoader. BanknoteStatePersistence collects those same two flows to save changes.
 */
package net.torvitec.exchange.application.state.banknote

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.domain.entity.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.entity.code.Code

class BanknoteStateFlows(fallbackState: BanknoteState) {
    private val _banknotesCode = MutableStateFlow(fallbackState.banknotesCode)
    /**
     * This refers to _banknotesCaptionVisible, which is declared further down; that works because
     * the body runs only after construction.
     */
    fun initState(state: BanknoteState) { _banknotesCode.value = state.banknotesCode; _banknotesCaptionVisible.value = state.banknotesCaptionVisible }
    val banknotesCode: StateFlow<Code> = _banknotesCode
    fun setBanknotesCode(code: Code) { _banknotesCode.value = code }

    private val _banknotesLoading = MutableStateFlow(false)
    val banknotesLoading: StateFlow<Boolean> = _banknotesLoading
    fun setBanknotesLoading(loading: Boolean) { _banknotesLoading.value = loading }

    private val _banknotes = MutableStateFlow<List<RemoteBanknote>>(emptyList())
    val banknotes: StateFlow<List<RemoteBanknote>> = _banknotes
    fun setBanknotes(values: List<RemoteBanknote>) { _banknotes.value = values }

    private val _banknotesCaptionVisible = MutableStateFlow(fallbackState.banknotesCaptionVisible)
    val banknotesCaptionVisible: StateFlow<Boolean> = _banknotesCaptionVisible
    fun setBanknotesCaptionVisible(visible: Boolean) { _banknotesCaptionVisible.value = visible }
}
