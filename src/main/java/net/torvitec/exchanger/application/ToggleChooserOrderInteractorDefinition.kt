package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserOrderInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToggleChooserOrderInteractorDefinition : (Scope, ParametersHolder) -> ToggleChooserOrderInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ToggleChooserOrderInteractor {
        // Composes the load and save chooser-order interactors, so both must be resolvable in this
        // scope or construction throws.
        return ToggleChooserOrderInteractor(
                loadChooserOrderInteractor = scope.get(),
                saveChooserOrderInteractor = scope.get()
        )
    }
}
