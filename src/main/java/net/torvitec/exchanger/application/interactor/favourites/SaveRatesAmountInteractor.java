/*
 * Saves the rates amount through the application data store's suspend save, with the caller's
 * Continuation passed along. That amount is what GetFavouritesAmountInteractor later reads back.
 */
package net.torvitec.exchanger.application.interactor.favourites;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.Amount;
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class SaveRatesAmountInteractor {

    private final ApplicationDataStore applicationDataStore;

    public SaveRatesAmountInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    public final Object invoke(Amount amount, Continuation<? super Unit> continuation) {
        Object result = applicationDataStore.saveRatesAmount(amount, continuation);
        // The marker identity check distinguishes a pending write, which is returned to suspend
        // the caller, from a finished one, which is answered with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
