/*
 * Exposes the shared loading flag from the rates state flows without changing it.
 */
package net.torvitec.exchanger.application.interactor.snapshot

import net.torvitec.exchange.application.state.RatesStateFlows

class GetLoadingFlagInteractor(private val ratesStateFlows: RatesStateFlows) {

    operator fun invoke() = ratesStateFlows.loading
}
