/*
 * Plain value type for one banknote; equality compares every field.
 */
package net.torvitec.exchanger.banknote.domain

import net.torvitec.exchanger.application.domain.Code

data class Banknote(val code: Code, val year: Int, val denomination: Double)
