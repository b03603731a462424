/*
 * Refreshes stored exchange rates on request. update switches to the IO dispatcher and runs
 * performUpdate, where an atomic flag lets only one attempt run at a time. An attempt checks
 * connectivity and loads the specified codes. It then either fetches and saves a fresh snapshot
 * or, when the stored snapshot is recent and complete, only waits out a placeholder delay. Fetch
 * failures and warnings become notifications, and isLoading and isThrottled report progress until
 * the attempt ends.
 */
package net.torvitec.exchanger.application.service

import java.time.Duration
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.notification.ConnectionUnavailable
import net.torvitec.exchanger.domain.model.notification.RateUpdateError
import net.torvitec.exchanger.domain.model.notification.RateUpdateWarning
import net.torvitec.exchanger.infrastructure.system.datastore.RatesDataStore
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.system.service.LogService

class UpdateRatesService(

    private val logService: LogService,
    private val internetConnectionService: InternetConnectionService,
    private val loadSpecifiedCodesInteractor: LoadSpecifiedCodesInteractor,
    private val fetchRatesService: FetchRatesService,
    private val ratesDataStore: RatesDataStore,
    private val notificationService: NotificationService,
    private val refreshCooldownDuration: Duration,
    private val refreshPlaceholderDelay: Duration
) {

    /**
     * Guards against overlapping updates: a call made while another attempt holds the flag returns
     * at once instead of waiting.
     */
    private val mutex = AtomicBoolean(false)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * True only while the placeholder delay runs in place of a real fetch.
     */
    private val _isThrottled = MutableStateFlow(false)
    val isThrottled: StateFlow<Boolean> = _isThrottled.asStateFlow()

    private suspend fun fetchRates(codes: Set<Code>) {
        // The snapshot is saved even when warnings come back, so partial results are kept and the
        // user is still warned.
        val result = fetchRatesService(codes)

        ratesDataStore.savePricesSnapshot(result.snapshot)

        if (result.warnings.isNotEmpty()) {
            notificationService.createNotification(RateUpdateWarning(result.warnings))
        }
    }

    private suspend fun fetchRatesWithErrorHandling(codes: Set<Code>) {
        try {
            fetchRates(codes)

        } catch (e: CancellationException) {
            //do not interrupt coroutine execution when cancellation request

        } catch (exception: Exception) {

            // Other failures are logged and reported as a notification, so update itself does not
            // throw them.
            logService.warn("Failed to update rates", exception)
            notificationService.createNotification(RateUpdateError)
        }
    }

    /**
     * Skips the network only when a stored snapshot exists, has prices for every requested code
     * and lies within the cooldown measured from now.
     */
    private suspend fun isThrottled(codes: Set<Code>): Boolean {
        val snapshot = ratesDataStore.getRatesSnapshot().first()

        return snapshot != null &&
                snapshot.hasPricesForAll(codes) &&
                snapshot.within(Instant.now(), refreshCooldownDuration)
    }

    private suspend fun performUpdate() {
        if (mutex.compareAndSet(false, true).not()) {
            return
        }

        // The finally block resets both flags and releases the guard on every exit, including the
        // early return when offline.
        try {
            val connected = internetConnectionService.isAvailable()
            if (connected.not()) {
                notificationService.createNotification(ConnectionUnavailable.INSTANCE)
                return
            }

            val codes = loadSpecifiedCodesInteractor()
            // Set only after the connectivity check, so an offline attempt never shows loading.
            _isLoading.value = true

            if (isThrottled(codes)) {
                _isThrottled.value = true
                // Keeps the loading state visible for the placeholder delay even though no fetch
                // happens.
                delay(refreshPlaceholderDelay.toMillis())
            } else {
                fetchRatesWithErrorHandling(codes)
            }

        } finally {
            _isThrottled.value = false
            _isLoading.value = false
            mutex.set(false)
        }
    }

    /**
     * Suspends until the attempt finishes, or returns at once when another attempt is already
     * running.
     */
    suspend fun update() {
        withContext(Dispatchers.IO) {
            performUpdate()
        }
    }
}
