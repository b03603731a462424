/*
 * Creates a SetFavoritesAmountInteractor for Koin, wired to the ApplicationStateFlows instance
 * resolved from the scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesAmountInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetFavoritesAmountInteractorDefinition : (Scope, ParametersHolder) -> SetFavoritesAmountInteractor {
    /**
     * ApplicationStateFlows, not ConverterStateFlows, is looked up here, so this interactor
     * depends on a different state holder than the converter setter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetFavoritesAmountInteractor(
            scope.get<ApplicationStateFlows>()
    )
}
