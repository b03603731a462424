package net.torvitec.exchanger.application.interactor.converter;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class GetConverterPairInteractor {

    private final ApplicationDataStore applicationDataStore;

    public GetConverterPairInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    /**
     * Returns the application store's converter pair flow itself; as a raw Flow, its element type
     * is unchecked.
     */
    public final Flow invoke() {
        return applicationDataStore.getConverterPair();
    }
}
