/*
 * Wraps another RatesDataStore so that reads fall back to FallbackSnapshotService whenever the
 * delegate emits a null prices snapshot, while writes go straight to the delegate. Rates are
 * derived from those same prices, so both read flows share one source.
 */
package net.torvitec.exchanger.infrastructure.rates.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.torvitec.exchanger.domain.model.rate.DefaultRatesSnapshot
import net.torvitec.exchanger.domain.model.rate.PricesSnapshot
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.system.datastore.RatesDataStore

class FallbackAwareRatesDataStore(
    private val delegate: RatesDataStore,
    private val fallbackSnapshotService: FallbackSnapshotService,
) : RatesDataStore {

    // Falls back to the bundled snapshot when the delegate has none stored
    override fun getPricesSnapshot(): Flow<PricesSnapshot?> = delegate.pricesSnapshot.map { snapshot ->
            snapshot ?: fallbackSnapshotService.load()
        }

    /**
     * Builds on getPricesSnapshot rather than the delegate's rates, so rates also use the
     * fallback; a null prices value stays null.
     */
    override fun getRatesSnapshot(): Flow<RatesSnapshot?> = getPricesSnapshot().map { snapshot ->
            snapshot?.let { DefaultRatesSnapshot.fromPrices(it) }
        }

    /**
     * Saving skips the fallback; non-null delegate values then win over it.
     */
    override suspend fun savePricesSnapshot(snapshot: PricesSnapshot) {
        delegate.savePricesSnapshot(snapshot)
    }
}
