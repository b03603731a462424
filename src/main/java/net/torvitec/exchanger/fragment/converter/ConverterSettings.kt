/*
 * Contract for persisting the converter's sticky amount and the preferred ordering of each
 * currency code pair.
 */
package net.torvitec.exchanger.fragment.converter

import net.torvitec.exchanger.domain.Amount
import net.torvitec.exchanger.domain.code.CodePair

interface ConverterSettings {

    fun saveStickyAmount(amount: Amount)

    fun loadStickyAmount(): Amount

    fun loadPairOrder(pair: CodePair): CodePair?

    fun savePairOrder(pair: CodePair)

}
