/*
 * Enumerates six entitlement states, including Uninitialized and Unknown.
 */
package net.torvitec.domain.entity.billing.entitlement

enum class EntitlementType {
    Uninitialized, AdSupported, DonateVersion, RemoveAdsPurchased, RemoveAdsConsumed, Unknown
}
