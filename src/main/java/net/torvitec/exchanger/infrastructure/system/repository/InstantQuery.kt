/*
 * Pairs a preference key with the instant returned when it is absent.
 */
package net.torvitec.exchanger.infrastructure.system.repository

import java.time.Instant

data class InstantQuery(val key: String, val default: Instant)
