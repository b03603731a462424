/*
 * Builds the stored snapshot loader from the preferences repository and the fallback snapshot
 * service, both resolved from the calling scope; parameters are ignored.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadStoredSnapshotInteractorFactory : (Scope, ParametersHolder) -> LoadStoredSnapshotInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadStoredSnapshotInteractor {
        // Whether these dependencies are shared or fresh depends on their Koin definitions, not on
        // this factory.
        return LoadStoredSnapshotInteractor(
            scope.get<PreferencesRepository>(),
            scope.get<FallbackSnapshotService>()
        )
    }
}
