/*
 * Fetches the banknotes for a code off the main thread and publishes them, or a user notification
 * on failure, into shared state flows. Each invocation launches a coroutine on the main
 * dispatcher, clears the list and raises the loading flag, then calls BanknoteService on the IO
 * dispatcher. Only the result of the most recent request is applied; older ones are discarded when
 * they finish.
 */
package net.torvitec.exchanger.application.interactor.banknote

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchanger.domain.entity.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.exception.InternetConnectionUnavailable
import net.torvitec.exchanger.domain.entity.notification.ConnectionUnavailable
import net.torvitec.exchanger.domain.entity.notification.LoadBanknotesFailure
import net.torvitec.exchanger.domain.entity.notification.Notification
import net.torvitec.exchanger.infrastructure.banknote.BanknoteService

class LoadBanknotesInteractor(private val banknoteStateFlows: BanknoteStateFlows,
                              private val notificationStateFlows: NotificationStateFlows,
                              private val banknoteService: BanknoteService) {

    /**
     * Identifier of the newest launched request. It is written and compared only inside the
     * Main-dispatched coroutine, so a later invocation overwrites it before an earlier fetch
     * returns.
     */
    private var latestRequestId: UUID? = null

    operator fun invoke(code: Code, coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.Main) {
            val requestId = UUID.randomUUID()
            latestRequestId = requestId

            banknoteStateFlows.setBanknotesLoading(true)
            // Clearing the list before fetching keeps the previous code's banknotes from showing
            // while the new code loads.
            banknoteStateFlows.setBanknotes(NoBanknotes)

            val result = withContext(Dispatchers.IO) {
                try {
                    BanknoteResult(banknotes = banknoteService.findBanknotes(code).map { RemoteBanknote(it.code, it.qualifier, it.denomination, it.year, it.obverse, it.reverse) })
                } catch (exception: Exception) {
                    val notification = if (exception is InternetConnectionUnavailable) {
                        ConnectionUnavailable
                    } else {
                        LoadBanknotesFailure
                    }
                    BanknoteResult(notification = notification)
                }
            }

            // A newer request has started; drop this result
            if (requestId != latestRequestId) return@launch

            if (result.banknotes != null) {
                banknoteStateFlows.setBanknotes(result.banknotes)
            }

            if (result.notification != null) {
                notificationStateFlows.notifyUser(result.notification)
            }

            // A superseded request returns before reaching this line, so the flag stays raised
            // until the newest request completes.
            banknoteStateFlows.setBanknotesLoading(false)
        }
    }

    /**
     * Holds either a mapped banknote list or a notification; the code above fills exactly one of
     * them.
     */
    private data class BanknoteResult(val banknotes: List<RemoteBanknote>? = null,
                                      val notification: Notification? = null)

    companion object {
        private val NoBanknotes = emptyList<RemoteBanknote>()
    }
}
