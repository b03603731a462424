package net.torvitec.exchanger.application.interactor.charts;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class GetChartsPairInteractor {

    private final ApplicationDataStore applicationDataStore;

    public GetChartsPairInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    /**
     * Stored charts pair as a raw Flow straight from the application store; collectors cast the
     * elements.
     */
    public final Flow invoke() {
        return applicationDataStore.getChartsPair();
    }
}
