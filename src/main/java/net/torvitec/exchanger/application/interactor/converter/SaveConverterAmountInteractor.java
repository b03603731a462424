/*
 * Saves the converter amount via the application data store's suspend function, invoked from Java
 * with an explicit Continuation. The store's immediate result is collapsed to Unit, unless the
 * store signals suspension.
 */
package net.torvitec.exchanger.application.interactor.converter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.Amount;
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class SaveConverterAmountInteractor {

    private final ApplicationDataStore applicationDataStore;

    public SaveConverterAmountInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    public final Object invoke(Amount amount, Continuation<? super Unit> continuation) {
        Object result = applicationDataStore.saveConverterAmount(amount, continuation);
        // When the store reports COROUTINE_SUSPENDED, that marker is returned as is so the caller
        // suspends and is resumed through the same Continuation. Any direct result instead becomes
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
