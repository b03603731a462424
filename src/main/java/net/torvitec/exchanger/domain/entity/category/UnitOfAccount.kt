/*
 * Fixed set of unit-of-account codes, which Currency excludes; values() returns them in ordinal
 * order.
 */
package net.torvitec.exchanger.domain.entity.category

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.Code.*

object UnitOfAccount {

    private val set = linkedSetOf(CLF, XDR, MXV)

    private val list = set.toList().sorted()

    fun isUnitOfAccount(code: Code) = set.contains(code)

    fun values() = list
}
