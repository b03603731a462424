/*
 * Defines the contract for fetching rates for a set of codes inside a caller's coroutine scope.
 */
package net.torvitec.exchanger.application.service

import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.application.domain.Code

interface RatesService {
    suspend fun rates(coroutineScope: CoroutineScope, codes: Set<Code>): RatesServiceResult
}
