/*
 * Stores per-user data as Flow readers with suspending savers: the list of one-time billing
 * products and the first-open timestamp. Saving products passes the whole List in one call.
 */
package net.torvitec.exchanger.infrastructure.system.datastore;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.domain.model.billing.Product;

public interface UserDataStore {

    public Flow<List<Product>> getOneTimeProducts();

    public Object saveOneTimeProducts(List<Product> list, Continuation<? super Unit> $completion);

    public Flow<Instant> getFirstOpenTimestamp();

    public Object saveFirstOpenTimestamp(Instant instant, Continuation<? super Unit> $completion);
}
