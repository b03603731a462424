package net.torvitec.exchanger.application.state

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectIndexed

/**
 * StateFlow replays its current value to every new collector at index 0; skipping it runs body
 * only for later changes.
 */
internal suspend fun <T> StateFlow<T>.collectNonInitial(body: (T) -> Unit) {
    collectIndexed { index, value ->
        if (index > 0) {
            body(value)
        }
    }
}
