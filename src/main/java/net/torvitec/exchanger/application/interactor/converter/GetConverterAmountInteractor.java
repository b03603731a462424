package net.torvitec.exchanger.application.interactor.converter;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class GetConverterAmountInteractor {

    private final ApplicationDataStore applicationDataStore;

    public GetConverterAmountInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    /**
     * Returns the application store's converter amount flow itself; as a raw Flow, its element
     * type is unchecked.
     */
    public final Flow invoke() {
        return applicationDataStore.getConverterAmount();
    }
}
