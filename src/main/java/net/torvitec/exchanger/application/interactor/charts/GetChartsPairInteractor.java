/*
 * Exposes the stored charts code pair as a Flow from the application data store. The interactor
 * keeps only its constructor-injected store and does no mapping, filtering or defaulting.
 */
package net.torvitec.exchanger.application.interactor.charts;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;
import net.torvitec.exchanger.domain.model.code.CodePair;

public final class GetChartsPairInteractor {

    /**
     * SaveChartsPairInteractor writes this pair through its own ApplicationDataStore reference.
     */
    private final ApplicationDataStore applicationDataStore;

    public GetChartsPairInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    /**
     * Stored charts pair straight from the application store.
     */
    public final Flow<CodePair> invoke() {
        return applicationDataStore.getChartsPair();
    }
}
