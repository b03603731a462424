/*
 * Decides whether an automatic rate refresh should start. Three things must all hold: the held
 * snapshot is stale or incomplete for the specified codes, a connection is available, and
 * automatic sync is enabled.
 */
package net.torvitec.exchanger.application.interactor.snapshot

import java.time.Duration
import java.time.Instant

import kotlinx.coroutines.runBlocking

import net.torvitec.exchange.application.state.RatesStateFlows
import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService

class IsRatesUpdateRequiredInteractor(
    private val loadSpecifiedCodesInteractor: LoadSpecifiedCodesInteractor,
    private val internetConnectionService: InternetConnectionService,
    private val isAutomaticSyncEnabledInteractor: IsAutomaticSyncEnabledInteractor,
    private val ratesStateFlows: RatesStateFlows,
    private val refreshCurrentDuration: Duration) {

    operator fun invoke(): Boolean {
        val snapshot = ratesStateFlows.ratesSnapshot.value
        // runBlocking blocks the calling thread until the specified codes are loaded, so callers
        // get a plain synchronous answer.
        val codes = runBlocking { loadSpecifiedCodesInteractor() }
        val now = Instant.now()
        // Stale means within() rejects now for refreshCurrentDuration; incomplete means some
        // specified code has no price.
        val outdated = !snapshot.within(now, refreshCurrentDuration) || !snapshot.hasPricesForAll(codes)

        // The && operators short-circuit, so connectivity and the sync setting are only queried
        // when the snapshot is outdated.
        return outdated && internetConnectionService.isAvailable()
                && isAutomaticSyncEnabledInteractor()
    }
}
