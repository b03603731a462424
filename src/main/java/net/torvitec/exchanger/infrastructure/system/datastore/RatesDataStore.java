/*
 * Exposes stored price and rate snapshots as Flows; only the prices snapshot has a suspending
 * saver, and no saver for the rates snapshot is declared in this interface.
 */
package net.torvitec.exchanger.infrastructure.system.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.domain.model.rate.PricesSnapshot;
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot;

public interface RatesDataStore {

    public Flow<PricesSnapshot> getPricesSnapshot();

    public Object savePricesSnapshot(PricesSnapshot pricesSnapshot, Continuation<? super Unit> $completion);

    public Flow<RatesSnapshot> getRatesSnapshot();
}
