/*
 * Pairs a successor code with the year it took over.
 */
package net.torvitec.exchanger.domain.group

import net.torvitec.exchanger.domain.code.Code

data class ReplacementCode (val code: Code, val year: Int)
