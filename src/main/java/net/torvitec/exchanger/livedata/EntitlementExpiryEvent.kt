/*
 * Carries an entitlement expiry instant as a one-shot event; data-class equality compares only
 * timestamp, not consumed.
 */
package net.torvitec.exchanger.livedata

import java.time.Instant

data class EntitlementExpiryEvent(val timestamp: Instant) : ConsumableEvent()
