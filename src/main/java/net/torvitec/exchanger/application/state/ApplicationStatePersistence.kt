/*
 * Persists eight pieces of application state by watching the flows in ApplicationStateFlows and
 * writing each change through PreferencesRepository under a fixed key. initialize starts one
 * collector per flow, each in its own coroutine on Dispatchers.IO. Every collector passes through
 * collectNonInitial, which drops the value a flow already holds when collection begins. Because
 * StateFlow collection never completes, these collectors keep running with nothing here to cancel
 * them.
 */
package net.torvitec.exchanger.application.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch
import net.torvitec.exchanger.application.repository.PreferencesRepository

/**
 * Centralizes the observation of application state flows and their persistence
 * through the PreferencesRepository interface.
 *
 * This class subscribes to the state flows, skips their initial values,
 * and persists only later changes to storage.
 */
class ApplicationStatePersistence(
    internal val preferencesRepository: PreferencesRepository
) {
    /**
     * Starts all state flow collectors that persist their state changes
     * to preferences storage.
     */
    fun initialize(stateFlows: ApplicationStateFlows) {
        // Each call launches its collector and returns at once, so a second call to initialize
        // starts a second set of collectors writing the same keys.
        collectFavoriteCodes(stateFlows)
        collectFavoriteAmount(stateFlows)
        collectConverterPair(stateFlows)
        collectConverterAmount(stateFlows)
        collectBanknotesCode(stateFlows)
        collectBanknotesCaptionVisible(stateFlows)
        collectChooserOrder(stateFlows)
        collectChooserViewMode(stateFlows)
    }

    private fun collectFavoriteCodes(stateFlows: ApplicationStateFlows) {
        // The new scope is not kept anywhere, so this coroutine outlives any caller and can't be
        // cancelled from this class.
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.favoriteCodes.collectNonInitial {
                preferencesRepository.saveCodeList("favourites", it)
            }
        }
    }

    private fun collectFavoriteAmount(stateFlows: ApplicationStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.favoriteAmount.collectNonInitial {
                // The currency code and the quantity go to storage in a single save call, so both
                // keys are updated together from the same value.
                val values = listOf(
                    "fixed.currency" to it.code.name,
                    "fixed.amount" to it.quantity
                )
                preferencesRepository.save(values)
            }
        }
    }

    private fun collectConverterPair(stateFlows: ApplicationStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.converterPair.collectNonInitial {
                // The whole pair is stored under one key by saveCodePair rather than as two
                // separate entries.
                preferencesRepository.saveCodePair("memory.converter.pair", it)
            }
        }
    }

    private fun collectConverterAmount(stateFlows: ApplicationStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.converterAmount.collectNonInitial {
                val values = listOf(
                    "converter.sticky.code" to it.code.name,
                    "converter.sticky.quantity" to it.quantity
                )
                preferencesRepository.save(values)
            }
        }
    }

    private fun collectBanknotesCode(stateFlows: ApplicationStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.banknotesCode.collectNonInitial {
                preferencesRepository.saveCode("memory.banknotes.code", it)
            }
        }
    }

    private fun collectBanknotesCaptionVisible(stateFlows: ApplicationStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.banknotesCaptionVisible.collectNonInitial {
                preferencesRepository.saveBoolean("memory.banknotes.caption.visible", it)
            }
        }
    }

    private fun collectChooserOrder(stateFlows: ApplicationStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.chooserOrder.collectNonInitial {
                // The enum value is written through saveEnum, so its stored form depends on that
                // repository method.
                preferencesRepository.saveEnum("memory.chooser.ordering", it)
            }
        }
    }

    private fun collectChooserViewMode(stateFlows: ApplicationStateFlows) {
        CoroutineScope(Dispatchers.IO).launch {
            stateFlows.chooserViewMode.collectNonInitial {
                preferencesRepository.saveEnum("memory.chooser.view.mode", it)
            }
        }
    }
}

/**
 * Index 0 is the value held at subscription, so subscribing alone writes nothing. If the flow
 * holds A and is then set to B and then C, body receives B and C. Being a StateFlow, it skips
 * values equal to the last one and may conflate rapid changes.
 */
internal suspend fun <T> StateFlow<T>.collectNonInitial(body: (T) -> Unit) {
    collectIndexed { index, value ->
        if (index > 0) {
            body(value)
        }
    }
}
