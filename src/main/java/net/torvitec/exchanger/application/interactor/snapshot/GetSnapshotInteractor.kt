/*
 * Returns the shared rates snapshot state held by the rates state flows, unchanged.
 */
package net.torvitec.exchanger.application.interactor.snapshot

import net.torvitec.exchange.application.state.RatesStateFlows

class GetSnapshotInteractor(private val ratesStateFlows: RatesStateFlows) {

    operator fun invoke() = ratesStateFlows.ratesSnapshot
}
