/*
 * Holds one banknote's currency code, issue year and denomination.
 */
package net.torvitec.exchanger.infrastructure.banknote.domain

import net.torvitec.exchanger.domain.model.code.Code

internal data class Banknote(val code: Code, val year: Int, val denomination: Double)
