package net.torvitec.exchanger.application.interactor.banknotes;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class GetBanknotesCodeInteractor {

    private final ApplicationDataStore applicationDataStore;

    public GetBanknotesCodeInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    /**
     * Passes the application store's banknotes code flow through; as a raw Flow, collectors must
     * cast elements.
     */
    public final Flow invoke() {
        return applicationDataStore.getBanknotesCode();
    }
}
