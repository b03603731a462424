/*
 * Writes favourite codes and the favourite amount back to preferences when their state flows
 * change. initialize launches one IO coroutine for each of the two flows. Each coroutine collects
 * with collectNonInitial and saves under the keys ApplicationStateLoader reads. The grouping flag
 * is not collected here.
 */
package net.torvitec.exchange.application.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.application.state.collectNonInitial

class ApplicationStatePersistence(private val preferencesRepository: PreferencesRepository) {

    // attach collectors for different state flows
    fun initialize(stateFlows: ApplicationStateFlows) {
        // observe the favourite currency list changes and persist them
        collectFavoriteCodes(stateFlows)

        // observe favourite amount changes and persist them
        collectFavoriteAmount(stateFlows)
    }

    private fun collectFavoriteCodes(flows: ApplicationStateFlows) {
        // Collecting a StateFlow never completes, so each collector needs its own coroutine to run
        // alongside the other.
        CoroutineScope(Dispatchers.IO).launch {
            flows.favoriteCodes.collectNonInitial { codes ->
                preferencesRepository.saveCodeList("favourites", codes)
            }
        }
    }

    private fun collectFavoriteAmount(flows: ApplicationStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            flows.favoriteAmount.collectNonInitial { amount ->
                val data = listOf(
                    "fixed.currency" to amount.code.name,
                    "fixed.amount" to amount.quantity)

                // Both keys go in one save call: the code is stored by its name, the quantity as
                // is.
                preferencesRepository.save(data)
            }
        }
    }
}
