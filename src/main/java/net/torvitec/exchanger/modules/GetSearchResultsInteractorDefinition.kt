/*
 * Builds a GetSearchResultsInteractor for Koin and hands it the SearchStateFlows resolved from the
 * given scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.SearchStateFlows
import net.torvitec.exchanger.application.search.interactor.GetSearchResultsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetSearchResultsInteractorDefinition : (Scope, ParametersHolder) -> GetSearchResultsInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSearchResultsInteractor {
        // SearchStateFlows is looked up on each call and must be resolvable from this scope,
        // otherwise Koin throws.
        return GetSearchResultsInteractor(
            scope.get<SearchStateFlows>()
        )
    }
}
