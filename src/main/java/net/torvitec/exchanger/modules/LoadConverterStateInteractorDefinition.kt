/*
 * Koin definition that builds a LoadConverterStateInteractor from the converter state loader,
 * flows and persistence resolved in the requesting scope, mirroring the application state
 * definition.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchange.application.state.converter.ConverterStateLoader
import net.torvitec.exchange.application.state.converter.ConverterStatePersistence
import net.torvitec.exchanger.application.interactor.state.LoadConverterStateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadConverterStateInteractorDefinition : (Scope, ParametersHolder) -> LoadConverterStateInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder): LoadConverterStateInteractor {
        // Loader, flows and persistence are passed positionally in that order. The parameters
        // holder is ignored, and each call yields a new instance.
        return LoadConverterStateInteractor(
            scope.get<ConverterStateLoader>(),
            scope.get<ConverterStateFlows>(),
            scope.get<ConverterStatePersistence>())
    }
}
