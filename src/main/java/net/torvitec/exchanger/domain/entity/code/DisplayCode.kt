/*
 * Maps four metal codes to shorter display forms and passes any other code through as its enum
 * name.
 */
package net.torvitec.exchanger.domain.entity.code

object DisplayCode {

    fun toDisplayCode(code: Code): String = when (code) {
        Code.XPDG -> "XPD"
        Code.XPTG -> "XPT"
        Code.XAGG -> "XAG"
        Code.XAUG -> "XAU"
        else -> code.name
    }
}
