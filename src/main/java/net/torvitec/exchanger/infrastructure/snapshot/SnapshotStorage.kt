/*
 * Wraps the preferences-backed storage so that loading never yields null: a missing or incomplete
 * stored snapshot is replaced by one from the fallback factory, and saving passes straight
 * through.
 */
package net.torvitec.exchanger.infrastructure.snapshot

import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.rates.service.FallbackRatesSnapshotFactory

class SnapshotStorage(private val preferencesSnapshotStorage: PreferencesSnapshotStorage,
                      private val fallbackSnapshotFactory: FallbackRatesSnapshotFactory) {

    fun loadSnapshot(): RatesSnapshot = preferencesSnapshotStorage.loadSnapshot()
            ?: fallbackSnapshotFactory.create()

    fun saveSnapshot(snapshot: RatesSnapshot) = preferencesSnapshotStorage.saveSnapshot(snapshot)
}
