package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LoadSpecifiedCodesInteractor. Each call builds a new interactor from the
 * application data store found in the given scope.
 */
internal object LoadSpecifiedCodesInteractorDefinition : (Scope, ParametersHolder) -> LoadSpecifiedCodesInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder): LoadSpecifiedCodesInteractor {
        // The parameters holder is not read.
        return LoadSpecifiedCodesInteractor(scope.get<ApplicationDataStore>())
    }
}
