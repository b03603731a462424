/*
 * Assembles IsRatesUpdateRequiredInteractor for Koin from four scope lookups plus one
 * configuration value, joining LoadSpecifiedCodesInteractor, InternetConnectionService,
 * IsAutomaticSyncEnabledInteractor and RatesStateFlows in one interactor.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.IsRatesUpdateRequiredInteractor
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchange.application.state.RatesStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsRatesUpdateRequiredInteractorFactory : Function2<Scope, ParametersHolder, IsRatesUpdateRequiredInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): IsRatesUpdateRequiredInteractor {
        // Arguments are resolved in constructor order, and AppConfig.refreshCurrent is read on
        // each call, so each interactor receives whatever value it holds when that interactor is
        // created.
        return IsRatesUpdateRequiredInteractor(
                scope.get<LoadSpecifiedCodesInteractor>(),
                scope.get<InternetConnectionService>(),
                scope.get<IsAutomaticSyncEnabledInteractor>(),
                scope.get<RatesStateFlows>(),
                AppConfig.refreshCurrent
        )
    }
}
