/*
 * Value type pairing banknote data with a qualifier and obverse and reverse strings; equality
 * compares all six fields.
 */
package net.torvitec.exchanger.banknote.domain

import net.torvitec.exchanger.application.domain.Code

data class RemoteBanknote(
        val code: Code,
        val qualifier: String,
        val denomination: Double,
        val year: Int,
        val obverse: String,
        val reverse: String)
