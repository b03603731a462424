/*
 * Koin definition that builds the favorites amount setter around the application-wide state flows
 * resolved from the calling scope; the parameters passed at resolution are never read.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesAmountInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetFavoritesAmountDefinition : Function2<Scope, ParametersHolder, SetFavoritesAmountInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetFavoritesAmountInteractor {
        return SetFavoritesAmountInteractor(scope.get<ApplicationStateFlows>())
    }
}
