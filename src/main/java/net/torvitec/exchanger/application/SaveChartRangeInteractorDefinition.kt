/*
 * Builds a SaveChartRangeInteractor on top of the PreferencesRepository from the
 * application.repository package.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.charts.SaveChartRangeInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveChartRangeInteractorDefinition : (Scope, ParametersHolder) -> SaveChartRangeInteractor {
    /**
     * Koin resolves by exact type, so a binding registered only under a different
     * PreferencesRepository class does not satisfy this lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveChartRangeInteractor(
            scope.get<PreferencesRepository>()
    )
}
