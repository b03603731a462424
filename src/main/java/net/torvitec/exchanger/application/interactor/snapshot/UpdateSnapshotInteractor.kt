/*
 * Runs a guarded refresh of exchange rates, using the shared loading flag as a lock. On the Main
 * dispatcher it checks the lock and connectivity, sets loading, runs the update on IO, and always
 * clears loading afterwards. The update loads the specified codes and may skip fetching, only
 * waiting, when the snapshot is fresh and complete. Otherwise it fetches prices, saves them to
 * preferences, publishes a CurrentRatesSnapshot and reports warnings. Fetch failures become a
 * RateUpdateError notification instead of propagating.
 */
package net.torvitec.exchanger.application.interactor.snapshot

import java.time.Duration
import java.time.Instant
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.RatesStateFlows
import net.torvitec.exchanger.application.interactor.FetchRatesException
import net.torvitec.exchanger.application.interactor.FetchRatesInteractor
import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.notification.ConnectionUnavailable
import net.torvitec.exchanger.domain.entity.notification.RateUpdateError
import net.torvitec.exchanger.domain.entity.notification.RateUpdateWarning
import net.torvitec.exchanger.domain.entity.rate.CurrentRatesSnapshot
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService

class UpdateSnapshotInteractor(
    private val internetConnectionService: InternetConnectionService,
    private val loadSpecifiedCodesInteractor: LoadSpecifiedCodesInteractor,
    private val fetchRatesInteractor: FetchRatesInteractor,
    private val saveStoredSnapshotInteractor: SaveStoredSnapshotInteractor,
    private val notificationStateFlows: NotificationStateFlows,
    private val refreshCooldownDuration: Duration,
    private val refreshPlaceholderDelay: Duration,
    private val ratesStateFlows: RatesStateFlows) {

    suspend operator fun invoke() =
        withContext(Dispatchers.Main) {
            // acquireUpdateLock does not suspend and runs on the Main dispatcher, so two
            // invocations of this method cannot both see loading as false.
            if (acquireUpdateLock()) {
                try {
                    withContext(Dispatchers.IO) { performUpdate() }
                } finally {
                    // Runs once the IO block returns or throws, whether the update was throttled,
                    // failed with a notification, was cancelled, or succeeded.
                    releaseUpdateLock()
                }
            }
        }

    private fun acquireUpdateLock(): Boolean {
        // An update already in progress makes this call a silent no-op, with no notification.
        if (ratesStateFlows.loading.value) {
            return false
        }
        // When offline the user gets ConnectionUnavailable and the loading flag is left untouched.
        if (!internetConnectionService.isAvailable()) {
            notificationStateFlows.notifyUser(ConnectionUnavailable)
            return false
        }
        ratesStateFlows.setLoading(true)
        return true
    }

    private fun releaseUpdateLock() {
        ratesStateFlows.setLoading(false)
    }

    internal suspend fun performUpdate() {
        val codes = loadSpecifiedCodesInteractor()

        if (isThrottled(codes)) {
            // Nothing is fetched, but loading stays true for refreshPlaceholderDelay before the
            // finally block clears it.
            delay(refreshPlaceholderDelay.toMillis())
            return
        }

        fetchRatesWithErrorHandling(codes)
    }

    private fun isThrottled(codes: Set<Code>): Boolean {
        val snapshot = ratesStateFlows.ratesSnapshot.value
        // Both conditions must hold, so a missing price for any code forces a fetch even inside
        // the cooldown window.
        return snapshot.hasPricesForAll(codes) && snapshot.within(Instant.now(), refreshCooldownDuration)
    }

    /**
     * CancellationException is swallowed without notifying. Any other Exception, including
     * failures while saving, becomes RateUpdateError, while non-Exception throwables still
     * propagate.
     */
    private fun fetchRatesWithErrorHandling(codes: Set<Code>) = try {
        fetchRates(codes)
    } catch (_: CancellationException) {
        // Allow update cancellation
    } catch (_: Exception) {
        notificationStateFlows.notifyUser(RateUpdateError)
    }

    @Throws(FetchRatesException::class)
    private fun fetchRates(codes: Set<Code>) {
        val result = fetchRatesInteractor(codes)
        // Converts the fetched snapshot into the older PricesSnapshot type that storage and
        // CurrentRatesSnapshot take.
        val prices = result.snapshot.toEntity()

        // Saving comes before publishing, so if the save throws, the shared snapshot keeps its old
        // value and the user sees RateUpdateError.
        saveStoredSnapshotInteractor(prices)

        val snapshot = CurrentRatesSnapshot.fromPrices(prices)
        ratesStateFlows.setRatesSnapshot(snapshot)

        // Warnings are reported only after the new snapshot is already published; they do not
        // block the update.
        if (result.warnings.any()) {
            notificationStateFlows.notifyUser(RateUpdateWarning(codes = result.warnings))
        }
    }
}
