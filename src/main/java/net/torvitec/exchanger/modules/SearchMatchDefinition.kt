/*
 * Koin definition that creates a new SearchMatchService with no dependencies on each call;
 * SearchEngineDefinition asks the scope for this type.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.domain.search.service.SearchMatchService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchMatchDefinition : Function2<Scope, ParametersHolder, SearchMatchService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchMatchService()
}
