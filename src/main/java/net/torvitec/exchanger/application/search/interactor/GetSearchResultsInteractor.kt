/*
 * Returns the results property of the injected SearchStateFlows unchanged.
 */
package net.torvitec.exchanger.application.search.interactor

import net.torvitec.exchange.application.state.SearchStateFlows

class GetSearchResultsInteractor(private val searchStateFlows: SearchStateFlows) {
    operator fun invoke() = searchStateFlows.results
}
