/*
 * Describes one banknote: currency code, qualifier, denomination, year, and strings for its
 * obverse and reverse.
 */
package net.torvitec.exchanger.infrastructure.banknote.domain

import net.torvitec.exchanger.domain.code.Code

data class RemoteBanknote(
        val code: Code,
        val qualifier: String,
        val denomination: Double,
        val year: Int,
        val obverse: String,
        val reverse: String
)
