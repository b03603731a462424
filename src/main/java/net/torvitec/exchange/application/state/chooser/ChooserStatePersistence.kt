/*
 * Saves chooser state changes to preferences by collecting each flow of ChooserStateFlows in its
 * own coroutine on the IO dispatcher. It uses the same keys that ChooserStateLoader reads.
 */
package net.torvitec.exchange.application.state.chooser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvitec.exchanger.application.state.collectNonInitial

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class ChooserStatePersistence(private val preferencesRepository: PreferencesRepository) {

    /**
     * Each call launches two new collectors, so calling it twice on the same flows saves every
     * change twice.
     */
    fun initialize(stateFlows: ChooserStateFlows) {
        collectChooserOrder(stateFlows)
        collectChooserViewMode(stateFlows)
    }

    private fun collectChooserOrder(flows: ChooserStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            flows.chooserOrder.collectNonInitial { order ->
                preferencesRepository.saveEnum("memory.chooser.ordering", order)
            }
        }
    }

    private fun collectChooserViewMode(flows: ChooserStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            // The key must stay equal to the loader's view mode key for the saved value to be read
            // back.
            flows.chooserViewMode.collectNonInitial { mode ->
                preferencesRepository.saveEnum("memory.chooser.view.mode", mode)
            }
        }
    }
}
