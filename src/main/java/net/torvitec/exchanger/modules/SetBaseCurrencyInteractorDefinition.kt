/*
 * Builds a SetBaseCurrencyInteractor for Koin from ApplicationStateFlows and
 * NotificationStateFlows, the same two dependencies that RemoveFavoriteInteractorDefinition
 * resolves.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.SetBaseCurrencyInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetBaseCurrencyInteractorDefinition : (Scope, ParametersHolder) -> SetBaseCurrencyInteractor {

    /**
     * Both state holders come from the invoking scope in constructor order, and a missing
     * definition for either makes Koin throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetBaseCurrencyInteractor =
        SetBaseCurrencyInteractor(
            scope.get<ApplicationStateFlows>(),
            scope.get<NotificationStateFlows>(),
        )
}
