/*
 * Publishes the latest search results as a read-only StateFlow of Code lists.
 */
package net.torvitec.exchanger.application.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.domain.code.Code

class SearchStateFlows {

    private val resultsFlow = MutableStateFlow<List<Code>>(emptyList())

    val results: StateFlow<List<Code>> = resultsFlow

    /**
     * Replaces the whole list and does not merge it with earlier results.
     */
    fun setResults(codes: List<Code>) {
        resultsFlow.value = codes
    }

}
