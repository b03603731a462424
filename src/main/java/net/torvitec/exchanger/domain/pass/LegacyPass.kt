package net.torvitec.exchanger.domain.pass

import org.joda.time.Instant

/**
 * The pass of a user who has the legacy app installed. It is made anew at each update, stamped
 * with that moment, and so lasts as long as the legacy app stays installed.
 */
data class LegacyPass(override val expiryTime: Instant) : Pass
