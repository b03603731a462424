/*
 * Builds the redenomination migration from the preferences repository and three state flow
 * holders: application, converter and notification. Unlike the complementation migration factory,
 * it also supplies the converter state.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.migration.MigrateRedenominationInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateRedenominationInteractorFactory : (Scope, ParametersHolder) -> MigrateRedenominationInteractor {

    /**
     * The four arguments are positional, so their order here, with converter flows before
     * notification flows, must track the interactor constructor; a definition missing from the
     * scope makes Koin's get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MigrateRedenominationInteractor {
        // Resolves all four from the calling scope on each invocation; parameters are ignored, so
        // callers cannot supply substitutes.
        return MigrateRedenominationInteractor(
            scope.get<PreferencesRepository>(),
            scope.get<ApplicationStateFlows>(),
            scope.get<ConverterStateFlows>(),
            scope.get<NotificationStateFlows>()
        )
    }
}
