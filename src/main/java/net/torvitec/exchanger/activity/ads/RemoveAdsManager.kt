/*
 * Contract for switching the remove-ads option on or off.
 */
package net.torvitec.exchanger.activity.ads

interface RemoveAdsManager {

    fun enable()

    fun disable()
}
