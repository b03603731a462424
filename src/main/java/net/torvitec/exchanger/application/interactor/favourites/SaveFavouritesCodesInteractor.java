/*
 * Saves a list of favourite codes through the application data store's suspend save, with the
 * caller's Continuation passed along. The outcome is mapped to Unit or the suspension marker.
 */
package net.torvitec.exchanger.application.interactor.favourites;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class SaveFavouritesCodesInteractor {

    private final ApplicationDataStore applicationDataStore;

    public SaveFavouritesCodesInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    public final Object invoke(List<? extends Code> codes, Continuation<? super Unit> continuation) {
        // The list is handed over as is; any copying, ordering, deduplication or handling of an
        // empty list is up to the store.
        Object result = applicationDataStore.saveFavouritesCodes(codes, continuation);
        // A suspended save propagates the marker upward so the caller waits, while an immediate
        // completion returns Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
