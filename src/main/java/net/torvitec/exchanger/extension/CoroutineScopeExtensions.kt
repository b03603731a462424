/*
 * Launches action in this scope after 150 ms and returns immediately; cancelling the scope first
 * skips it.
 */
package net.torvitec.exchanger.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.withVisualFeedbackDelay(action: suspend () -> Unit) {
    launch {
        delay(150L)
        action()
    }
}
