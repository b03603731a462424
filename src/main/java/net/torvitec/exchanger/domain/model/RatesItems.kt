/*
 * Holds one snapshot of rate rows with an optional timestamp; EMPTY has neither.
 */
package net.torvitec.exchanger.domain.model

import java.time.Instant

data class RatesItems(val timestamp: Instant?, val items: List<RatesItem>) {
    companion object {
        val EMPTY = RatesItems(null, emptyList())
    }
}
