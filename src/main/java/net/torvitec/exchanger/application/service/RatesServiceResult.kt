/*
 * Pairs a rates snapshot with the set of warnings reported alongside it.
 */
package net.torvitec.exchanger.application.service

import net.torvitec.exchanger.application.snapshot.RatesSnapshot

data class RatesServiceResult(
    val snapshot: RatesSnapshot,
    val warnings: Set<RatesServiceWarning>
)
