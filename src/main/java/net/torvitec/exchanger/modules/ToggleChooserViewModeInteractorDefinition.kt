/*
 * Koin definition for ToggleChooserViewModeInteractor; like
 * GetChooserViewModeInteractorDefinition, it receives stateFlows resolved from the scope by type
 * and ignores the injection parameters.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserViewModeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToggleChooserViewModeInteractorDefinition : (Scope, ParametersHolder) -> ToggleChooserViewModeInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ToggleChooserViewModeInteractor {
        return ToggleChooserViewModeInteractor(
            stateFlows = scope.get()
        )
    }
}
