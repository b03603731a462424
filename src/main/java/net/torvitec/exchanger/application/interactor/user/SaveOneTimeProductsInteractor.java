/*
 * Saves a list of one-time products through the user data store as a coroutine-style call that
 * either suspends or completes with Unit.
 */
package net.torvitec.exchanger.application.interactor.user;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.billing.Product;
import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore;

public final class SaveOneTimeProductsInteractor {
    private final UserDataStore userDataStore;

    public SaveOneTimeProductsInteractor(UserDataStore userDataStore) {
        this.userDataStore = userDataStore;

    }

    public final Object invoke(List<Product> products, Continuation<? super Unit> $completion) {
        final Object result = this.userDataStore.saveOneTimeProducts(products, $completion);
        // A suspended store call hands back the suspension marker so the caller suspends too; any
        // other result is dropped and Unit is returned instead.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
