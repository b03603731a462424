/*
 * Contract for saving, loading and clearing one stored temporary pass.
 */
package net.torvitec.exchanger.billing.manager

import net.torvitec.exchanger.domain.pass.TempPass

interface TempPassManager {
    fun save(pass: TempPass)
    fun load(): TempPass?
    fun clear()
}
