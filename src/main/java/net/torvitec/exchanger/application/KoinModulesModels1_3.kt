/*
 * Supplies the Koin definition for the snapshot view model. It injects nine collaborators:
 * preferences, connectivity, favourites, banknote code, sync setting, rate fetching,
 * stored-snapshot load and save, and user notification. All come from the resolving scope by
 * explicit type, and the parameter holder is never read.
 */
package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.activity.viewmodel.SnapshotViewModel
import net.torvitec.exchanger.application.interactor.FetchRatesInteractor
import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.favorites.LoadFavoritesInteractor
import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SaveStoredSnapshotInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.service.UserNotificationService
import net.torvitec.exchanger.application.service.system.InternetConnectionService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Extending Lambda with arity 2 matches the two-argument Function2 shape that Koin calls with
 * scope and parameters.
 */
internal object KoinModulesModels1_3 : Lambda<SnapshotViewModel>(2), Function2<Scope, ParametersHolder, SnapshotViewModel> {
    /**
     * PreferencesRepository here comes from the application.repository package, so a definition of
     * that exact type must exist. All arguments are resolved before the constructor runs, so a
     * missing definition throws without creating any view model.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = SnapshotViewModel(
        preferencesRepository = p1.get<PreferencesRepository>(),
        internetConnectionService = p1.get<InternetConnectionService>(),
        loadFavoritesInteractor = p1.get<LoadFavoritesInteractor>(),
        loadBanknotesCodeInteractor = p1.get<LoadBanknotesCodeInteractor>(),
        isAutomaticSyncEnabledInteractor = p1.get<IsAutomaticSyncEnabledInteractor>(),
        fetchRatesInteractor = p1.get<FetchRatesInteractor>(),
        saveStoredSnapshotInteractor = p1.get<SaveStoredSnapshotInteractor>(),
        userNotificationService = p1.get<UserNotificationService>(),
        loadStoredSnapshotInteractor = p1.get<LoadStoredSnapshotInteractor>()
    )
}
