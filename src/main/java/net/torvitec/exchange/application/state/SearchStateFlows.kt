/*
 * Keeps the latest code search results as a read-only StateFlow that starts empty; setResults
 * replaces the whole list.
 */
package net.torvitec.exchange.application.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.domain.entity.code.Code

class SearchStateFlows {
    private val _results = MutableStateFlow<List<Code>>(emptyList())
    val results: StateFlow<List<Code>> = _results
    fun setResults(codes: List<Code>) { _results.value = codes }
}
