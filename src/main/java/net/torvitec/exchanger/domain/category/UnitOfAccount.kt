/*
 * Recognises three fixed codes as units of account and lists them sorted.
 */
package net.torvitec.exchanger.domain.category

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.Code.*

object UnitOfAccount {

    private val set = linkedSetOf(CLF, XDR, MXV)

    private val list = set.toList().sorted()

    fun isUnitOfAccount(code: Code) = code in set

    fun values() = list
}
