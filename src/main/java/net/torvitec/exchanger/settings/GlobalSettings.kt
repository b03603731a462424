/*
 * Declares app-wide persisted state: first-use and update-dialog timestamps, rating and first-run
 * flags, the initial screen, a location consent flag and the last amount. The drawer and welcome
 * flags return a nullable Boolean, so callers can tell a stored false from no value at all. The
 * rating flag and the amount always return a value.
 */
package net.torvitec.exchanger.settings

import net.torvitec.exchanger.application.domain.Amount
import net.torvitec.exchanger.constant.InitialScreen

import org.joda.time.Instant

interface GlobalSettings {
    fun saveFirstUsedTimestamp(timestamp: Instant)
    fun loadFirstUsedTimestamp(): Instant?

    fun saveGooglePlayRatingActioned(value: Boolean)
    fun isGooglePlayRatingActioned(): Boolean

    fun saveInitialNavigationDrawerShown(value: Boolean)
    fun isInitialNavigationDrawerShown(): Boolean?

    fun saveInitialWelcomeDialogShown(value: Boolean)
    fun isInitialWelcomeDialogShown(): Boolean?

    fun saveInitialScreen(screen: InitialScreen)
    fun loadInitialScreen(): InitialScreen?

    fun saveUpdateDialogTimestamp(timestamp: Instant)
    fun loadUpdateDialogTimestamp(): Instant?

    fun saveEeaOrUnknownLocation(value: Boolean)

    fun saveAmount(amount: Amount)
    fun loadAmount(): Amount
}
