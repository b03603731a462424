package net.torvitec.exchanger.application.interactor;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore;

public final class GetFirstOpenTimestampInteractor {

    private final UserDataStore userDataStore;

    public GetFirstOpenTimestampInteractor(UserDataStore userDataStore) {
        this.userDataStore = userDataStore;
    }

    /**
     * Passes the user store's flow through untouched; as a raw Flow, its element type is
     * unchecked.
     */
    public final Flow invoke() {
        return userDataStore.getFirstOpenTimestamp();
    }
}
