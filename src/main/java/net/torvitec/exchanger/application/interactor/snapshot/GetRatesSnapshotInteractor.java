/*
 * Supplies the stored rates snapshot as a flow from the rates data store. The store's flow is
 * returned unchanged, so each snapshot emission, and its timing, comes from the store.
 */
package net.torvitec.exchanger.application.interactor.snapshot;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.RatesDataStore;
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot;

public final class GetRatesSnapshotInteractor {

    private final RatesDataStore ratesDataStore;

    public GetRatesSnapshotInteractor(RatesDataStore ratesDataStore) {
        this.ratesDataStore = ratesDataStore;
    }

    public final Flow<RatesSnapshot> invoke() {
        return ratesDataStore.getRatesSnapshot();
    }
}
