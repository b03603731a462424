/*
 * Builds the complementation migration from the preferences repository and the application and
 * notification state flow holders, all resolved from the scope, with the parameters ignored.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.migration.MigrateComplementationInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateComplementationInteractorFactory : (Scope, ParametersHolder) -> MigrateComplementationInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MigrateComplementationInteractor {
        // The arguments are positional, so this order must follow the
        // MigrateComplementationInteractor constructor; a missing definition makes Koin's get
        // throw when it is resolved.
        return MigrateComplementationInteractor(
            scope.get<PreferencesRepository>(),
            scope.get<ApplicationStateFlows>(),
            scope.get<NotificationStateFlows>()
        )
    }
}
