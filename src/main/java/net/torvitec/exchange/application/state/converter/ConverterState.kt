/*
 * Holds the converter's currency code pair and amount together as one value that is loaded, passed
 * to the flows and used as the fallback.
 */
package net.torvitec.exchange.application.state.converter

import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.code.CodePair

data class ConverterState(
    val converterPair: CodePair,
    val converterAmount: Amount
)
