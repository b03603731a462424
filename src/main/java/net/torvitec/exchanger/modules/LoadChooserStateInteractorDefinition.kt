/*
 * Koin definition that builds a LoadChooserStateInteractor from the chooser state loader, flows
 * and persistence resolved in the requesting scope, mirroring the application state definition.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import net.torvitec.exchange.application.state.chooser.ChooserStateLoader
import net.torvitec.exchange.application.state.chooser.ChooserStatePersistence
import net.torvitec.exchanger.application.interactor.state.LoadChooserStateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadChooserStateInteractorDefinition : (Scope, ParametersHolder) -> LoadChooserStateInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder): LoadChooserStateInteractor {
        // Loader, flows and persistence are passed positionally in that order. The parameters
        // holder is ignored, and each call yields a new instance.
        return LoadChooserStateInteractor(
            scope.get<ChooserStateLoader>(),
            scope.get<ChooserStateFlows>(),
            scope.get<ChooserStatePersistence>())
    }
}
