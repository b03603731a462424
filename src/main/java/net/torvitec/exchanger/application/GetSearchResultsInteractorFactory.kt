/*
 * Builds a GetSearchResultsInteractor for Koin around the SearchStateFlows resolved from the
 * calling scope; as a Function2 of Scope and ParametersHolder it matches the shape of a Koin
 * definition lambda.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.search.GetSearchResultsInteractor
import net.torvitec.exchanger.application.state.SearchStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsInteractorFactory : Function2<Scope, ParametersHolder, GetSearchResultsInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsInteractor {
        return GetSearchResultsInteractor(
            scope.get<SearchStateFlows>()
        )
    }
}
