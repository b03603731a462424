/*
 * Exposes the user data store's first-open timestamp as a Flow of Instant. It holds a single
 * constructor-injected store and returns the store's flow without mapping, caching or defaults.
 */
package net.torvitec.exchanger.application.interactor;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore;
import java.time.Instant;

public final class GetFirstOpenTimestampInteractor {

    /**
     * This is the only collaborator, and invoke asks it for the flow again on every call.
     */
    private final UserDataStore userDataStore;

    public GetFirstOpenTimestampInteractor(UserDataStore userDataStore) {
        this.userDataStore = userDataStore;
    }

    /**
     * Passes the user store's flow through untouched.
     */
    public final Flow<Instant> invoke() {
        return userDataStore.getFirstOpenTimestamp();
    }
}
