/*
 * Koin definition that returns a SaveStoredSnapshotInteractor wired with the preferences
 * repository from the calling scope; the injection parameters are not read.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SaveStoredSnapshotInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveStoredSnapshotInteractorDefinition : (Scope, ParametersHolder) -> SaveStoredSnapshotInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveStoredSnapshotInteractor {
        // Built but never passed on; only the save interactor is returned.
        val loadSnapshotInteractor = LoadStoredSnapshotInteractor(
            preferencesRepository = scope.get(),
            fallbackSnapshotService = scope.get()
        )
        // Each scope.get() resolves by the expected constructor type, so a missing preferences
        // repository definition makes this lookup throw when Koin builds the single.
        return SaveStoredSnapshotInteractor(preferencesRepository = scope.get())
    }
}
