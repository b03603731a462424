/*
 * Builds a SaveChooserTabIndexInteractor for Koin from the PreferencesRepository in the calling
 * scope, the same dependency type the chooser section position factories resolve.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.SaveChooserTabIndexInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveChooserTabIndexInteractorFactory : Function2<Scope, ParametersHolder, SaveChooserTabIndexInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveChooserTabIndexInteractor {
        // Parameters are not read, and each call returns a new interactor.
        return SaveChooserTabIndexInteractor(
            scope.get<PreferencesRepository>()
        )
    }
}
