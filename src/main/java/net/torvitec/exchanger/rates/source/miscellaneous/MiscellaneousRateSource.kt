/*
 * Shares code lists: Codes holds MXV and VES, and ExtendedCodes adds VEF, giving three.
 */
package net.torvitec.exchanger.rates.source.miscellaneous

import net.torvitec.exchanger.application.domain.Code

interface MiscellaneousRateSource {

    companion object {

        val Codes = listOf(Code.MXV, Code.VES)

        val ExtendedCodes = Codes + listOf(Code.VEF)
    }
}
