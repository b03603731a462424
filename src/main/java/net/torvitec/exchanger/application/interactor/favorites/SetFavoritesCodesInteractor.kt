/*
 * Replaces the whole favorite code list in shared state as given, with no duplicate check and no
 * user notification.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.domain.entity.code.Code

class SetFavoritesCodesInteractor(private val stateFlows: ApplicationStateFlows) {

    operator fun invoke(codes: List<Code>) {
        stateFlows.setFavoriteCodes(codes)
    }
}
