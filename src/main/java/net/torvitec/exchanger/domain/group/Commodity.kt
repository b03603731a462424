/*
 * Groups commodity codes into ounce, gram and other sets and answers membership queries against
 * their union.
 */
package net.torvitec.exchanger.domain.group

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

object Commodity {

    private val ounceCommodities = linkedSetOf(Code.XAG, Code.XAU, Code.XPD, Code.XPT)
    private val gramCommodities = linkedSetOf(Code.XAGG, Code.XAUG, Code.XPDG, Code.XPTG)
    private val otherCommodities = linkedSetOf(Code.XCP, Code.XBZ, Code.XCL)

    /**
     * The union keeps insertion order: ounce codes first, then gram codes, then the others.
     */
    val commodities: Set<Code> = ounceCommodities + gramCommodities + otherCommodities

    fun isCommodity(code: Code) = code in commodities

    fun hasCommodity(pair: CodePair) = pair.base in commodities || pair.quote in commodities

    /**
     * Checks only the gram set, so XAUG returns true while XAU returns false.
     */
    fun isGramCommodity(code: Code) = code in gramCommodities

}
