package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; the converter pair is read through the application data store, and the
 * injection parameters are ignored.
 */
internal object GetConverterPairInteractorDefinition : (Scope, ParametersHolder) -> GetConverterPairInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetConverterPairInteractor {
        return GetConverterPairInteractor(
            scope.get()
        )
    }
}
