/*
 * Gives callers the application data store's stored banknotes code as a Flow of Code. It keeps no
 * state beyond the store reference and adds no filtering or fallback value.
 */
package net.torvitec.exchanger.application.interactor.banknotes;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;
import net.torvitec.exchanger.domain.model.code.Code;

public final class GetBanknotesCodeInteractor {

    /**
     * SaveBanknotesCodeInteractor writes this value through its own ApplicationDataStore
     * reference.
     */
    private final ApplicationDataStore applicationDataStore;

    public GetBanknotesCodeInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    /**
     * Passes the application store's banknotes code flow through.
     */
    public final Flow<Code> invoke() {
        return applicationDataStore.getBanknotesCode();
    }
}
