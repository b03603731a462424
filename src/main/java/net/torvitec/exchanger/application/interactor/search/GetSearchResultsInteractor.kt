/*
 * Exposes the search results, a list of Code values, as the StateFlow held by the shared
 * SearchStateFlows.
 */
package net.torvitec.exchanger.application.interactor.search

import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.application.state.SearchStateFlows
import net.torvitec.exchanger.domain.code.Code

class GetSearchResultsInteractor(private val searchStateFlows: SearchStateFlows) {
    operator fun invoke(): StateFlow<List<Code>> = searchStateFlows.results
}
