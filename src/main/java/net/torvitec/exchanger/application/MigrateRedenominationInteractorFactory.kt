package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.migration.MigrateRedenominationInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.state.NotificationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateRedenominationInteractorFactory : (Scope, ParametersHolder) -> MigrateRedenominationInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MigrateRedenominationInteractor {
        // Resolves all three from the calling scope on each invocation; parameters are ignored, so
        // callers cannot supply substitutes.
        return MigrateRedenominationInteractor(
            scope.get<PreferencesRepository>(),
            scope.get<ApplicationStateFlows>(),
            scope.get<NotificationStateFlows>()
        )
    }
}
