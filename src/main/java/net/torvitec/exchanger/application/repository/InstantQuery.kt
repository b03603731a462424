/*
 * Pairs a preference key with a default Instant value.
 */
package net.torvitec.exchanger.application.repository

import java.time.Instant

data class InstantQuery(val key: String, val default: Instant)
