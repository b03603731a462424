/*
 * Builds the UpdateSnapshotInteractor for Koin. It combines an internet connection check, code
 * loading, rate fetching, stored-snapshot saving, notification state and rates state with two
 * timing values from AppConfig. Every dependency must be resolvable from the scope when this runs.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.FetchRatesInteractor
import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SaveStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateSnapshotInteractor
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.RatesStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateSnapshotInteractorFactory : (Scope, ParametersHolder) -> UpdateSnapshotInteractor {

    /**
     * Arguments are positional, so the order here must match the constructor; the two AppConfig
     * values are read anew on each call and sit between NotificationStateFlows and
     * RatesStateFlows.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateSnapshotInteractor =
        UpdateSnapshotInteractor(
            scope.get<InternetConnectionService>(),
            scope.get<LoadSpecifiedCodesInteractor>(),
            scope.get<FetchRatesInteractor>(),
            scope.get<SaveStoredSnapshotInteractor>(),
            scope.get<NotificationStateFlows>(),
            AppConfig.refreshCooldown,
            AppConfig.swipeRefreshPlaceholderDelay,
            scope.get<RatesStateFlows>()
        )
}
