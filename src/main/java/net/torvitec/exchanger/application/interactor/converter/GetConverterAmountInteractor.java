/*
 * Returns the converter amount kept in the application data store as a Flow of Amount. The
 * interactor holds only the store and adds no formatting, validation or default amount.
 */
package net.torvitec.exchanger.application.interactor.converter;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;
import net.torvitec.exchanger.domain.model.Amount;

public final class GetConverterAmountInteractor {

    /**
     * SaveConverterAmountInteractor writes this amount through its own ApplicationDataStore
     * reference.
     */
    private final ApplicationDataStore applicationDataStore;

    public GetConverterAmountInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    /**
     * Returns the application store's converter amount flow itself.
     */
    public final Flow<Amount> invoke() {
        return applicationDataStore.getConverterAmount();
    }
}
