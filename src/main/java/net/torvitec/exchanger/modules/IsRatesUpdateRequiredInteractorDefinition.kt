/*
 * Koin definition that assembles an IsRatesUpdateRequiredInteractor from four collaborators
 * resolved in the requesting scope plus one value taken from AppConfig.
 * LoadSpecifiedCodesInteractor has its own definition in this package, and the other three
 * dependencies must also be resolvable in the same scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.RatesStateFlows
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.IsRatesUpdateRequiredInteractor
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsRatesUpdateRequiredInteractorDefinition : (Scope, ParametersHolder) -> IsRatesUpdateRequiredInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder) : IsRatesUpdateRequiredInteractor {
        // The arguments are positional, so their order must match the constructor.
        // AppConfig.refreshCurrent is read on every invocation rather than resolved from the
        // scope.
        return IsRatesUpdateRequiredInteractor(
            scope.get<LoadSpecifiedCodesInteractor>(),
            scope.get<InternetConnectionService>(),
            scope.get<IsAutomaticSyncEnabledInteractor>(),
            scope.get<RatesStateFlows>(),
            AppConfig.refreshCurrent)
    }
}
