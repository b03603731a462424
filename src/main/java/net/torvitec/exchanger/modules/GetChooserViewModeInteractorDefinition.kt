/*
 * Koin definition that builds a GetChooserViewModeInteractor from the state flows resolved in the
 * calling scope; the injection parameters are accepted but never read.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.chooser.GetChooserViewModeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChooserViewModeInteractorDefinition : (Scope, ParametersHolder) -> GetChooserViewModeInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetChooserViewModeInteractor {
        return GetChooserViewModeInteractor(
            stateFlows = scope.get()
        )
    }
}
