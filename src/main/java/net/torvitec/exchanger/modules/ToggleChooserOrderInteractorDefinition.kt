/*
 * Koin definition for ToggleChooserOrderInteractor, resolving its state flows from the scope by
 * type, as the chooser view-mode getter and toggler do; the ParametersHolder is never read.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserOrderInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToggleChooserOrderInteractorDefinition : (Scope, ParametersHolder) -> ToggleChooserOrderInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ToggleChooserOrderInteractor {
        return ToggleChooserOrderInteractor(
            stateFlows = scope.get()
        )
    }
}
