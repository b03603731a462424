/*
 * Writes the given amount into the shared application state as is, with no validation and no user
 * notification.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.domain.entity.Amount

class SetFavoritesAmountInteractor(private val stateFlows: ApplicationStateFlows) {

    operator fun invoke(amount: Amount) {
        stateFlows.setFavoriteAmount(amount)
    }
}
