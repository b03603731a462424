/*
 * Saves banknote state to preferences as it changes. initialize starts one IO coroutine per flow,
 * and each writes new values under the key that BanknoteStateLoader reads.
 */
package net.torvitec.exchange.application.state.banknote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.application.state.collectNonInitial

class BanknoteStatePersistence(private val preferencesRepository: PreferencesRepository) {
    fun initialize(stateFlows: BanknoteStateFlows) {
        collectBanknotesCode(stateFlows)
        collectBanknotesCaptionVisible(stateFlows)
    }

    private fun collectBanknotesCode(stateFlows: BanknoteStateFlows) {
        // The scope is created inline and not kept, so this class never cancels the collector, and
        // calling initialize twice starts duplicate savers.
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.banknotesCode.collectNonInitial { code ->
                preferencesRepository.saveCode("memory.banknotes.code", code)
            }
        }
    }

    private fun collectBanknotesCaptionVisible(stateFlows: BanknoteStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.banknotesCaptionVisible.collectNonInitial { captionVisible ->
                preferencesRepository.saveBoolean("memory.banknotes.caption.visible", captionVisible)
            }
        }
    }
}
