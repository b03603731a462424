/*
 * Hands out the shared favorite codes state itself, not a snapshot of its current value.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchange.application.state.ApplicationStateFlows

class GetFavoriteCodesInteractor(private val stateFlows: ApplicationStateFlows) {

    operator fun invoke() = stateFlows.favoriteCodes
}
