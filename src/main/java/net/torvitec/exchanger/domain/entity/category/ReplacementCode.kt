/*
 * Code that replaced an obsolete one, and the year it did.
 */
package net.torvitec.exchanger.domain.entity.category

import net.torvitec.exchanger.domain.entity.code.Code

data class ReplacementCode(val code: Code, val year: Int)
