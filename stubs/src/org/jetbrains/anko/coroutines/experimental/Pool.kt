// Stand-in for anko's coroutine pool (anko is not served here): the background dispatcher the
// older snapshot screen saves on.
package org.jetbrains.anko.coroutines.experimental

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

val POOL: CoroutineDispatcher = Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors()).asCoroutineDispatcher()
