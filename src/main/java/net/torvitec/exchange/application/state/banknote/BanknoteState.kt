/*
 * Pairs the chosen banknotes code with the caption's visibility flag.
 */
package net.torvitec.exchange.application.state.banknote

import net.torvitec.exchanger.domain.entity.code.Code

data class BanknoteState(
    val banknotesCode: Code,
    val banknotesCaptionVisible: Boolean
)
