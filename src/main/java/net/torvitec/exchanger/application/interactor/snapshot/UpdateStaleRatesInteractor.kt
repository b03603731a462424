/*
 * Decides whether the stored exchange-rate snapshot needs refreshing and, if so, waits a
 * configured delay before asking the update service to fetch rates. invoke reads the current
 * snapshot once and hands it to the check, which also reads the specified codes and the
 * automatic-sync setting.
 */
package net.torvitec.exchanger.application.interactor.snapshot

import java.time.Duration
import java.time.Instant

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.application.service.UpdateRatesService
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot
import net.torvitec.exchanger.infrastructure.system.datastore.RatesDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService

class UpdateStaleRatesInteractor(
    private val loadSpecifiedCodesInteractor: LoadSpecifiedCodesInteractor,
    private val internetConnectionService: InternetConnectionService,
    private val ratesDataStore: RatesDataStore,
    private val settingsDataStore: SettingsDataStore,
    private val refreshCurrentDuration: Duration,
    private val refreshStaleDelay: Duration,
    private val updateRatesService: UpdateRatesService
) {
    private suspend fun isUpdateNecessary(snapshot: RatesSnapshot?): Boolean {
        val specifiedCodes = loadSpecifiedCodesInteractor()
        val isAutomaticallySyncEnabled = settingsDataStore.automaticSyncEnabled.first()
        // The snapshot counts as current only if it exists, lies within refreshCurrentDuration of
        // now and has prices for every specified code; failing any one makes it stale.
        if (snapshot != null && snapshot.within(Instant.now(), refreshCurrentDuration) && snapshot.hasPricesForAll(specifiedCodes)) {
            return false
        }

        // A stale or missing snapshot still triggers nothing unless the connection is available
        // and automatic sync is enabled.
        return internetConnectionService.isAvailable() and isAutomaticallySyncEnabled
    }

    suspend operator fun invoke() {
        val snapshot = ratesDataStore.ratesSnapshot.first()
        if (!isUpdateNecessary(snapshot)) {
            return
        }

        // If the calling coroutine is cancelled during this delay, the update never runs.
        delay(refreshStaleDelay.toMillis())
        updateRatesService.update()
    }
}
