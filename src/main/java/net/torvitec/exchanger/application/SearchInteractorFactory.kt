/*
 * Builds a SearchInteractor for Koin from the search state flows, which
 * GetSearchResultsInteractorFactory also resolves, and from the chart and banknote availability
 * repositories.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.search.SearchInteractor
import net.torvitec.exchanger.application.repository.BanknoteAvailabilityRepository
import net.torvitec.exchanger.application.repository.ChartAvailabilityRepository
import net.torvitec.exchanger.application.state.SearchStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchInteractorFactory : Function2<Scope, ParametersHolder, SearchInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchInteractor {
        // Lookups run left to right, so the first missing dependency throws and the remaining ones
        // are never requested.
        return SearchInteractor(
            scope.get<SearchStateFlows>(),
            scope.get<ChartAvailabilityRepository>(),
            scope.get<BanknoteAvailabilityRepository>()
        )
    }
}
