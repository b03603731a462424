/*
 * Tells whether a code is one of three units of account: CLF, XDR or MXV.
 */
package net.torvitec.exchanger.domain.group

import net.torvitec.exchanger.domain.code.Code

object UnitOfAccount {

    private val unitsOfAccount = linkedSetOf(Code.CLF, Code.XDR, Code.MXV)

    fun isUnitOfAccount(code: Code) = code in unitsOfAccount

}
