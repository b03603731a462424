/*
 * Gives Koin a definition that creates an UpdateSnapshotInteractor by combining six scope-resolved
 * services and state holders with two timing values.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.snapshot.UpdateSnapshotInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns an [UpdateSnapshotInteractor] built from the scope's dependencies and the [AppConfig] delays. */
private object UpdateSnapshotInteractorDefinition : (Scope, ParametersHolder) -> UpdateSnapshotInteractor {

    /**
     * Each scope.get() is typed by its parameter, and any unbound type makes Koin throw. The two
     * durations come straight from AppConfig, not the scope, so changing them means editing
     * AppConfig rather than a module binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateSnapshotInteractor(

        internetConnectionService = scope.get(),

        loadSpecifiedCodesInteractor = scope.get(),
        fetchRatesInteractor = scope.get(),
        saveStoredSnapshotInteractor = scope.get(),

        notificationStateFlows = scope.get(),

        refreshCooldownDuration = AppConfig.refreshCooldown,
        refreshPlaceholderDelay = AppConfig.swipeRefreshPlaceholderDelay,
        ratesStateFlows = scope.get()
    )
}
