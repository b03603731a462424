/*
 * Builds a SearchFilterService for Koin from the chart and banknote availability repositories
 * resolved in the calling scope; parameters are ignored.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.search.service.SearchFilterService
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchFilterDefinition : Function2<Scope, ParametersHolder, SearchFilterService> {
    /**
     * Arguments are positional, so their order must match the constructor: chart repository first,
     * then banknote.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchFilterService(
        scope.get<ChartAvailabilityRepository>(),
        scope.get<BanknoteAvailabilityRepository>()
    )
}
