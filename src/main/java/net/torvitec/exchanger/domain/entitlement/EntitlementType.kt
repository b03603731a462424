/*
 * Lists the entitlement states an Entitlement can carry, including Unknown.
 */
package net.torvitec.exchanger.domain.entitlement

enum class EntitlementType {
    Uninitialized,
    AdSupported,
    DonateVersion,
    RemoveAdsPurchased,
    RemoveAdsConsumed,
    Unknown
}
