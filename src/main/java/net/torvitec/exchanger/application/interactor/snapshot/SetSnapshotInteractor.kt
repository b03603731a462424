/*
 * Publishes the given rates snapshot by passing it to the shared rates state flows' setter.
 */
package net.torvitec.exchanger.application.interactor.snapshot

import net.torvitec.exchange.application.state.RatesStateFlows
import net.torvitec.exchanger.domain.entity.rate.RatesSnapshot

class SetSnapshotInteractor(private val ratesStateFlows: RatesStateFlows) {

    operator fun invoke(snapshot: RatesSnapshot) =
        ratesStateFlows.setRatesSnapshot(snapshot)
}
