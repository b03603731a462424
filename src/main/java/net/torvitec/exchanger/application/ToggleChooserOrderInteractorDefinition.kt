package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserOrderInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToggleChooserOrderInteractorDefinition : (Scope, ParametersHolder) -> ToggleChooserOrderInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ToggleChooserOrderInteractor {
        // Toggles the order held in the chooser state flows, so they must be resolvable in this
        // scope or construction throws.
        return ToggleChooserOrderInteractor(
                stateFlows = scope.get()
        )
    }
}
