/*
 * Sorts commodity codes into ounce, gram and other groups. Membership checks accept a single code
 * or either side of a code pair, and all checks use the union of the groups except the gram-only
 * check.
 */
package net.torvitec.exchanger.domain.entity.category

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.Code.*
import net.torvitec.exchanger.domain.entity.code.CodePair

object Commodity {

    private val ounceCommodities = linkedSetOf(XAG, XAU, XPD, XPT)

    private val gramCommodities = linkedSetOf(XAGG, XAUG, XPDG, XPTG)

    private val otherCommodities = linkedSetOf(XCP, XBZ, XCL)

    /**
     * Set plus keeps insertion order: ounce codes first, then gram codes, then the others.
     */
    private val set = ounceCommodities + gramCommodities + otherCommodities

    /**
     * Sorting uses the enum ordinal, so values() follows Code's declaration order, not the order
     * listed above.
     */
    private val list = set.toList().sorted()

    fun isCommodity(code: Code) = set.contains(code)

    fun hasCommodity(pair: CodePair) = set.contains(pair.base) || set.contains(pair.quote)

    fun isGramCommodity(code: Code) = gramCommodities.contains(code)

    fun values() = list
}
