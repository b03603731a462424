/*
 * Saves the converter code pair via the application data store's suspend save, passing the
 * caller's Continuation through. The result follows the suspend-function contract of Unit or the
 * suspension marker.
 */
package net.torvitec.exchanger.application.interactor.converter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class SaveConverterPairInteractor {

    private final ApplicationDataStore applicationDataStore;

    public SaveConverterPairInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    public final Object invoke(CodePair pair, Continuation<? super Unit> continuation) {
        Object result = applicationDataStore.saveConverterPair(pair, continuation);
        // Returning the marker untouched keeps the caller suspended until the store resumes it.
        // Any other value means the save already completed, so Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
