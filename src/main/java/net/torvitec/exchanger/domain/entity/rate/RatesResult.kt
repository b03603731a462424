/*
 * A PricesSnapshot plus a Set of warning Codes, the same payload type RateUpdateWarning carries.
 */
package net.torvitec.exchanger.domain.entity.rate

import net.torvitec.exchanger.domain.entity.code.Code

data class RatesResult(val snapshot: PricesSnapshot,
                       val warnings: Set<Code>)
