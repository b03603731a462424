package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2
import net.torvitec.exchange.application.state.SearchStateFlows
import net.torvitec.exchanger.application.search.interactor.SearchInteractor
import net.torvitec.exchanger.application.search.service.SearchDocumentService
import net.torvitec.exchanger.application.search.service.SearchEngineService
import net.torvitec.exchanger.application.search.service.SearchFilterService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchInteractorDefinition : Function2<Scope, ParametersHolder, SearchInteractor> {
    /**
     * Creating this resolves the three services through their definitions, which in turn pull in
     * SearchMatchService and both availability repositories; SearchStateFlows must be registered
     * too.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchInteractor(
        searchDocumentService = scope.get<SearchDocumentService>(),
        searchEngineService = scope.get<SearchEngineService>(),
        searchFilterService = scope.get<SearchFilterService>(),
        searchStateFlows = scope.get<SearchStateFlows>()
    )
}
