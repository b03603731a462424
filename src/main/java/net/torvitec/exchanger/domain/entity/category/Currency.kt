/*
 * Treats every Code that is not a cryptocurrency, commodity, obsolete code or unit of account as a
 * currency, kept in Code declaration order.
 */
package net.torvitec.exchanger.domain.entity.category

import net.torvitec.exchanger.domain.entity.code.Code

object Currency {

    /**
     * Built once, the first time the object is used, so changes to the other categories affect the
     * result only through these filters.
     */
    private val values = Code
            .values()
            .filter { Cryptocurrency.isCryptoCurrency(it).not() }
            .filter { Commodity.isCommodity(it).not() }
            .filter { Obsolete.isObsolete(it).not() }
            .filter { UnitOfAccount.isUnitOfAccount(it).not() }

    fun values() = values
}
