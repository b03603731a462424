/*
 * Holds the commodity code lists in its companion object; ExtendedCodes is all of Codes followed
 * by four more codes.
 */
package net.torvitec.exchanger.rates.source.commodities

import net.torvitec.exchanger.application.domain.Code

interface CommoditiesRateSource {
    companion object {
        val Codes = listOf(
                Code.XAG, Code.XAU, Code.XBZ, Code.XCL, Code.XCP, Code.XPD, Code.XPT)

        val ExtendedCodes = Codes + listOf(
                Code.XAGG, Code.XAUG, Code.XPDG, Code.XPTG)
    }
}
