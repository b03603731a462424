/*
 * Returns the converter's code pair from the application data store as a Flow of CodePair. There
 * is no state apart from the injected store, and no transformation.
 */
package net.torvitec.exchanger.application.interactor.converter;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;
import net.torvitec.exchanger.domain.model.code.CodePair;

public final class GetConverterPairInteractor {

    /**
     * SaveConverterPairInteractor writes this pair through its own ApplicationDataStore reference.
     */
    private final ApplicationDataStore applicationDataStore;

    public GetConverterPairInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    /**
     * Returns the application store's converter pair flow itself.
     */
    public final Flow<CodePair> invoke() {
        return applicationDataStore.getConverterPair();
    }
}
