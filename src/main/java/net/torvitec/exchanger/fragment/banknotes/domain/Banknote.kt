/*
 * Immutable banknote record: currency code, denomination, year and both side image names.
 */
package net.torvitec.exchanger.fragment.banknotes.domain

import net.torvitec.exchanger.domain.code.Code

data class Banknote(
    val code: Code,
    val denomination: Double,
    val year: Int,
    val obverse: String,
    val reverse: String
)
