/*
 * Hands out the shared favorite amount state itself, not a copy of its current value.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchange.application.state.ApplicationStateFlows

class GetFavoriteAmountInteractor(private val stateFlows: ApplicationStateFlows) {

    operator fun invoke() = stateFlows.favoriteAmount
}
