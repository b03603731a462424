/*
 * Classifies codes as commodities using three fixed groups merged into one set, where a pair
 * counts if either side is in it. values returns the merged codes sorted.
 */
package net.torvitec.exchanger.domain.category

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.Code.*
import net.torvitec.exchanger.domain.code.CodePair

object Commodity {

    private val ounceCommodities = linkedSetOf(XAG, XAU, XPD, XPT)

    private val gramCommodities = linkedSetOf(XAGG, XAUG, XPDG, XPTG)

    private val otherCommodities = linkedSetOf(XCP, XBZ, XCL)

    private val set: Set<Code> = (ounceCommodities + gramCommodities + otherCommodities)

    private val list: List<Code> = set.toList().sorted()

    fun isCommodity(code: Code) = set.contains(code)

    fun hasCommodity(pair: CodePair) = (pair.base in set) || (pair.quote in set)

    /**
     * Only the gram group is checked, so the ounce and other groups give false.
     */
    fun isGramCommodity(code: Code) = code in gramCommodities

    fun values() = list
}
