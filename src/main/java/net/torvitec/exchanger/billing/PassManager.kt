/*
 * Contract for refreshing the pass, starting a purchase and tearing down.
 */
package net.torvitec.exchanger.billing

interface PassManager {
    fun update()
    fun purchase()
    fun destroy()
}
