/*
 * Records an EntitlementType, with purchase and expiry times defaulting to null.
 */
package net.torvitec.domain.entity.billing.entitlement

import java.time.Instant

data class Entitlement(val entitlementType: EntitlementType, val purchaseTime: Instant? = null, val expiryTime: Instant? = null)
