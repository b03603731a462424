/*
 * Wraps kotlinx.coroutines builders so that callers choose a dispatcher by intent: background
 * tasks run on Dispatchers.IO and UI tasks on Dispatchers.Main.
 */
package net.torvitec.exchanger.application.util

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

    /**
     * Suspends the caller until the task finishes on IO, then returns its result.
     */
    suspend fun <T> bgWithContext(task: suspend () -> T) = withContext(bgDispatcher) {
        task()
    }

    /**
     * Starts the task in the caller's scope without waiting; its result or exception comes from
     * await.
     */
    fun <T> bgAsync(coroutineScope: CoroutineScope, task: suspend () -> T): Deferred<T> = coroutineScope.async(bgDispatcher) {
        task()
    }

    /**
     * The returned Job lets the caller cancel the UI task.
     */
    fun uiLaunch(coroutineScope: CoroutineScope, task: suspend () -> Unit): Job = coroutineScope.launch(uiDispatcher) {
        task()
    }
}
