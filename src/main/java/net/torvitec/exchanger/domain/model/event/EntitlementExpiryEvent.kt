/*
 * A ConsumableEvent data class that carries a single Instant timestamp.
 */
package net.torvitec.exchanger.domain.model.event

import java.time.Instant

data class EntitlementExpiryEvent(val timestamp: Instant) : ConsumableEvent()
