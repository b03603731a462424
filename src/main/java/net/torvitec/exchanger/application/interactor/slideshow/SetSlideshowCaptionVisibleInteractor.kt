/*
 * Forwards the requested caption visibility flag for banknotes straight to the shared banknote
 * state flows.
 */
package net.torvitec.exchanger.application.interactor.slideshow

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows

class SetSlideshowCaptionVisibleInteractor(private val stateFlows: BanknoteStateFlows) {

    operator fun invoke(visible: Boolean) {
        stateFlows.setBanknotesCaptionVisible(visible)
    }
}
