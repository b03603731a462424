/*
 * Data class pairing a Code with an integer year, compared by both.
 */
package net.torvitec.exchanger.domain.category

import net.torvitec.exchanger.domain.code.Code

data class ReplacementCode(val code: Code, val year: Int)
