/*
 * bgWithContext suspends the caller while a task runs on the IO dispatcher and returns its result.
 * uiLaunch starts a task on the main dispatcher inside the given scope and returns its Job.
 */
package net.torvitec.exchanger.util.misc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutinesSugar {

    private val uiDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private val bgDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun <T> bgWithContext(task: suspend () -> T): T = withContext(bgDispatcher) { task.invoke() }

    fun uiLaunch(scope: CoroutineScope, task: suspend () -> Unit): Job = scope.launch(uiDispatcher) { task.invoke() }
}
