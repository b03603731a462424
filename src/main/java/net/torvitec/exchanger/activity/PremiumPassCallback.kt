/*
 * Lets a component get the current PremiumPass from its host.
 */
package net.torvitec.exchanger.activity

import net.torvitec.exchanger.domain.PremiumPass

interface PremiumPassCallback {
    fun premiumPass(): PremiumPass
}
