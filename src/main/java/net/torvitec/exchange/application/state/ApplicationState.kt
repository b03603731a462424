/*
 * Snapshot of the favourite codes, favourite amount and grouping flag, used both as fallback and
 * as loaded state.
 */
package net.torvitec.exchange.application.state

import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.code.Code

data class ApplicationState(val favoriteCodes: List<Code>,
                            val favoriteAmount: Amount,
                            val groupingEnabled: Boolean)
