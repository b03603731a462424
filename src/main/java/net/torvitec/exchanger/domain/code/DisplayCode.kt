/*
 * Gives a code's display name, showing XPTG, XAUG, XAGG and XPDG as XPT, XAU, XAG and XPD.
 */
package net.torvitec.exchanger.domain.code

object DisplayCode {

    fun toDisplayCode(code: Code): String = when (code) {
        Code.XPTG -> Code.XPT.name
        Code.XAUG -> Code.XAU.name
        Code.XAGG -> Code.XAG.name
        Code.XPDG -> Code.XPD.name
        else -> code.name
    }
}
