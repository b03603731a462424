/*
 * Writes converter state back to PreferencesRepository whenever ConverterStateFlows changes. Each
 * flow gets its own coroutine on Dispatchers.IO, and the amount is stored as its code name and its
 * quantity under the keys ConverterStateLoader reads.
 */
package net.torvitec.exchange.application.state.converter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvitec.exchanger.application.state.collectNonInitial
import net.torvitec.exchanger.domain.model.code.CodePair

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class ConverterStatePersistence(private val preferencesRepository: PreferencesRepository) {

    /**
     * Each call starts two more collectors that are never cancelled here, so calling it twice
     * makes every change be saved twice.
     */
    fun initialize(stateFlows: ConverterStateFlows) {
        collectConverterPair(stateFlows)
        collectConverterAmount(stateFlows)
    }

    private fun collectConverterPair(flows: ConverterStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            // Converts the entity pair into the model CodePair that saveCodePair takes.
            flows.converterPair.collectNonInitial { pair ->
                preferencesRepository.saveCodePair("memory.converter.pair", CodePair(pair.base, pair.quote))
            }
        }
    }

    private fun collectConverterAmount(flows: ConverterStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            // The code and the quantity go in one save call, so both keys come from the same
            // Amount.
            flows.converterAmount.collectNonInitial { amount ->
                preferencesRepository.save(
                    listOf(
                        "converter.sticky.code" to amount.code.name,
                        "converter.sticky.quantity" to amount.quantity
                    )
                )
            }
        }
    }
}
