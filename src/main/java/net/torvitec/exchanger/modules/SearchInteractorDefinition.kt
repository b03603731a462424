package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.search.interactor.SearchInteractor
import net.torvitec.exchanger.application.search.service.SearchDocumentService
import net.torvitec.exchanger.application.search.service.SearchEngineService
import net.torvitec.exchanger.application.search.service.SearchFilterService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchInteractorDefinition : Function2<Scope, ParametersHolder, SearchInteractor> {
    /**
     * Creating this resolves the three services through their definitions, which in turn pull in
     * SearchMatchService and both availability repositories.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchInteractor(
        scope.get<SearchDocumentService>(),
        scope.get<SearchEngineService>(),
        scope.get<SearchFilterService>()
    )
}
