/*
 * Pairs a Code with a year, compared by value as a data class.
 */
package net.torvitec.exchanger.domain.model.category

import net.torvitec.exchanger.domain.model.code.Code

data class ReplacementCode(
    val code: Code,
    val year: Int
)
