/*
 * Pairs an entitlement type with optional purchase and expiry instants.
 */
package net.torvitec.exchanger.domain.entitlement

import java.time.Instant

data class Entitlement(val entitlementType: EntitlementType, val purchaseTime: Instant? = null, val expiryTime: Instant? = null)
