/*
 * Persists the chosen banknotes code through the application data store, calling a Kotlin suspend
 * function from Java by hand. The caller's Continuation is passed down and the store's result is
 * turned into the Unit-or-suspended value a suspend function returns.
 */
package net.torvitec.exchanger.application.interactor.banknotes;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class SaveBanknotesCodeInteractor {

    private final ApplicationDataStore applicationDataStore;

    public SaveBanknotesCodeInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    public final Object invoke(Code code, Continuation<? super Unit> continuation) {
        Object result = applicationDataStore.saveBanknotesCode(code, continuation);
        // When the store suspends, the marker is returned unchanged so the coroutine machinery
        // resumes the caller later. Otherwise the write finished without suspending and the
        // store's value is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
