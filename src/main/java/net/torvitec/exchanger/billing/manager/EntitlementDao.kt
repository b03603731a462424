/*
 * Persistence contract for a single TempPass: save it, load it, or clear it.
 */
package net.torvitec.exchanger.billing.manager

import net.torvitec.domain.entity.billing.entitlement.TempPass

interface EntitlementDao {

    fun save(pass: TempPass)

    fun load(): TempPass?

    fun clear()
}
