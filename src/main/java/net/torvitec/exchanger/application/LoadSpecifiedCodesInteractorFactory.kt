/*
 * Builds a LoadSpecifiedCodesInteractor for Koin from the ApplicationDataStore in the calling
 * scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadSpecifiedCodesInteractorFactory : Function2<Scope, ParametersHolder, LoadSpecifiedCodesInteractor> {

    /**
     * Matches Koin's definition signature of Scope plus ParametersHolder, so this object can stand
     * in for a definition lambda; the parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadSpecifiedCodesInteractor {
        // Resolution throws if ApplicationDataStore is not declared in the scope.
        return LoadSpecifiedCodesInteractor(
            scope.get<ApplicationDataStore>()
        )
    }
}
