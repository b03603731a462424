/*
 * Supplies the favourites screen's amount as a Flow of Amount.
 */
package net.torvitec.exchanger.application.interactor.favourites;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;
import net.torvitec.exchanger.domain.model.Amount;

public final class GetFavouritesAmountInteractor {

    private final ApplicationDataStore applicationDataStore;

    public GetFavouritesAmountInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    public final Flow<Amount> invoke() {
        // This reads the store's rates amount, the same entry that SaveRatesAmountInteractor
        // writes, rather than a separate favourites amount.
        return applicationDataStore.getRatesAmount();
    }
}
