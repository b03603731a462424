/*
 * Registers a Koin module whose one definition resolves to a SaveStoredSnapshotInteractor backed
 * by PreferencesRepository. The definition lambda runs once, on first request, and its last
 * expression becomes the shared instance.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SaveStoredSnapshotInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import org.koin.dsl.module

internal val settingsInteractorsDefinition14 = module {
    // Bound under the SaveStoredSnapshotInteractor type, so callers must ask for that type to
    // receive this instance.
    single<SaveStoredSnapshotInteractor> {
        // Constructed and discarded; only the save interactor is returned
        LoadStoredSnapshotInteractor(
            preferencesRepository = get<PreferencesRepository>(),
            fallbackSnapshotService = get<FallbackSnapshotService>()
        )

        SaveStoredSnapshotInteractor(
            preferencesRepository = get<PreferencesRepository>()
        )
    }
}
