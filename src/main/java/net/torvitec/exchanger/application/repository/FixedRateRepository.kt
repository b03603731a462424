/*
 * Declares read access to fixed rates and their codes; findRate's nullable return allows no match.
 */
package net.torvitec.exchanger.application.repository

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.rates.Rate

interface FixedRateRepository {

    val rates: List<Rate>

    val codes: List<Code>

    fun findRate(code: Code): Rate?
}
