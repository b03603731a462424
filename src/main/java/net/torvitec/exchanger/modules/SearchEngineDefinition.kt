/*
 * Builds a SearchEngineService for Koin around the SearchMatchService found in the calling scope;
 * that lookup throws if no such definition is reachable, and parameters are ignored.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.search.service.SearchEngineService
import net.torvitec.exchanger.domain.search.service.SearchMatchService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchEngineDefinition : Function2<Scope, ParametersHolder, SearchEngineService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchEngineService(
        scope.get<SearchMatchService>()
    )
}
