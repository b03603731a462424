/*
 * LegacyPass and PremiumPass both implement this, and each works out expiryTime in its own way.
 */
package net.torvitec.exchanger.domain.pass

import org.joda.time.Instant

/**
 * What entitles the user to the app without ads, until its expiry time.
 */
interface Pass {
    val expiryTime: Instant
}
