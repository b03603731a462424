/*
 * Koin definition that creates a new SearchDocumentService on each call, with no dependencies; the
 * scope and parameters go unused.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.search.service.SearchDocumentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchDocumentDefinition : Function2<Scope, ParametersHolder, SearchDocumentService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchDocumentService()
}
