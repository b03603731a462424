package net.torvitec.exchanger.infrastructure.system.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.domain.model.rate.PricesSnapshot;

public interface RatesDataStore {

    public Flow<PricesSnapshot> getPricesSnapshot();

    public Object savePricesSnapshot(PricesSnapshot pricesSnapshot, Continuation<? super Unit> $completion);

    /**
     * This is a raw Flow, so the element type is unchecked and callers must cast what it emits.
     */
    public Flow getRatesSnapshot();
}
