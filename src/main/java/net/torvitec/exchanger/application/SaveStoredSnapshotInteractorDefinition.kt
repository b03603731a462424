/*
 * Koin definition that builds a SaveStoredSnapshotInteractor and resolves its
 * preferencesRepository argument from the scope; passed parameters are unused.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SaveStoredSnapshotInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveStoredSnapshotInteractorDefinition : (Scope, ParametersHolder) -> SaveStoredSnapshotInteractor  {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveStoredSnapshotInteractor {
        LoadStoredSnapshotInteractor(
                preferencesRepository = scope.get(),
                fallbackSnapshotService = scope.get()
        )
        // The named argument lets scope.get() infer the type to resolve from the constructor
        // parameter, so no explicit type argument is needed.
        return SaveStoredSnapshotInteractor(
                preferencesRepository = scope.get()
        )
    }
}
