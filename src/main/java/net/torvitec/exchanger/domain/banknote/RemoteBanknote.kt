/*
 * A whole banknote: identifying fields plus strings for both faces, obverse and reverse.
 */
package net.torvitec.exchanger.domain.banknote

import net.torvitec.exchanger.domain.code.Code

data class RemoteBanknote(
    val code: Code,
    val qualifier: String,
    val denomination: Double,
    val year: Int,
    val obverse: String,
    val reverse: String,
)
