/*
 * Wires a SaveChartModeInteractor to the PreferencesRepository type from the
 * application.repository package.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.charts.SaveChartModeInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveChartModeInteractorDefinition : (Scope, ParametersHolder) -> SaveChartModeInteractor {
    /**
     * That type is imported from application.repository, not infrastructure.system.repository, so
     * Koin needs a binding for this exact type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveChartModeInteractor(
            scope.get<PreferencesRepository>()
    )
}
