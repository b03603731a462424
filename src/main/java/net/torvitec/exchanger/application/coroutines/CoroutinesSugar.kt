/*
 * Runs suspend tasks on fixed dispatchers, IO for background work and Main for UI work.
 * bgWithContext suspends the caller until the task finishes on IO. bgAsync and uiLaunch start the
 * task in the caller's scope and return a Deferred or Job, so cancelling that scope cancels the
 * task.
 */
package net.torvitec.exchanger.application.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutinesSugar {

    private val uiDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private val bgDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun <T> bgWithContext(task: suspend () -> T): T {
        return withContext(bgDispatcher) {
            task()
        }
    }

    fun <T> bgAsync(coroutineScope: CoroutineScope, task: suspend () -> T): Deferred<T> {
        return coroutineScope.async(bgDispatcher) {
            task()
        }
    }

    fun uiLaunch(coroutineScope: CoroutineScope, task: suspend () -> Unit): Job {
        return coroutineScope.launch(uiDispatcher) {
            task()
        }
    }
}
