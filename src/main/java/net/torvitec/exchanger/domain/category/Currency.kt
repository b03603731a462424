/*
 * Builds once the list of Code values for which the Cryptocurrency, Commodity, Obsolete and
 * UnitOfAccount checks all return false.
 */
package net.torvitec.exchanger.domain.category

import net.torvitec.exchanger.domain.code.Code

object Currency {

    private val values =
            Code.values()
                    .filter { !Cryptocurrency.isCryptoCurrency(it) }
                    .filter { !Commodity.isCommodity(it) }
                    .filter { !Obsolete.isObsolete(it) }
                    .filter { !UnitOfAccount.isUnitOfAccount(it) }

    fun values() = values
}
