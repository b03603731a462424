package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SaveStoredSnapshotInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.service.FallbackSnapshotService
import org.koin.dsl.module

/**
 * The whole block runs once, on first request, because single caches the returned instance; every
 * get call inside it runs then too.
 */
internal val settingsInteractorsDefinition14 = module {
    single<SaveStoredSnapshotInteractor> {
        // Constructed and discarded; only the save interactor is returned
        LoadStoredSnapshotInteractor(
            repository = get<PreferencesRepository>(),
            fallbackSnapshotService = get<FallbackSnapshotService>()
        )

        SaveStoredSnapshotInteractor(
            repository = get<PreferencesRepository>()
        )
    }
}
