/*
 * Maps each global setting to its own key in the injected Storage, using the Storage's typed
 * accessors for instants, booleans, strings and BigDecimal. Several readers pass Storage's null
 * straight through so callers can detect a first run. The rating flag and the amount substitute
 * companion defaults instead. The amount is saved as a currency name plus a quantity in one call.
 * On load it is repaired: an unknown currency becomes USD and a zero quantity becomes
 * MoreMath.One.
 */
package net.torvitec.exchanger.settings.storage

import java.math.BigDecimal

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.application.domain.Amount
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.constant.InitialScreen
import net.torvitec.exchanger.settings.GlobalSettings
import net.torvitec.exchanger.util.misc.EnumHelper

import org.joda.time.Instant

class StorageGlobalSettings(private val storage: Storage) : GlobalSettings {

    override fun saveFirstUsedTimestamp(timestamp: Instant) {
        storage.saveInstant(KeyFirstUsedTimestamp, timestamp)
    }

    override fun loadFirstUsedTimestamp(): Instant? {
        return storage.findInstant(KeyFirstUsedTimestamp)
    }

    override fun saveGooglePlayRatingActioned(value: Boolean) {
        storage.saveBoolean(KeyGooglePlayRatingActioned, value)
    }

    override fun isGooglePlayRatingActioned(): Boolean {
        // Returns false until a value is saved, so a fresh install counts as not yet actioned.
        return storage.findBoolean(KeyGooglePlayRatingActioned)
                ?: DefaultGooglePlayRatingActioned
    }

    override fun saveInitialNavigationDrawerShown(value: Boolean) {
        storage.saveBoolean(KeyInitialNavigationDrawerShown, value)
    }

    override fun isInitialNavigationDrawerShown(): Boolean? {
        // Returns null rather than false when never saved, letting callers tell a first run apart
        // from a stored false.
        return storage.findBoolean(KeyInitialNavigationDrawerShown)
    }

    override fun saveInitialWelcomeDialogShown(value: Boolean) {
        storage.saveBoolean(KeyInitialWelcomeDialogShown, value)
    }

    override fun isInitialWelcomeDialogShown(): Boolean? {
        return storage.findBoolean(KeyInitialWelcomeDialogShown)
    }

    override fun saveInitialScreen(screen: InitialScreen) {
        storage.saveString(KeyScreenMemory, screen.name)
    }

    override fun loadInitialScreen(): InitialScreen? {
        val name = storage.findString(KeyScreenMemory)
        // Same decode pattern as the chooser settings: null or empty means unset, and an unknown
        // name is caught and mapped to null.
        if (name == null || name.isEmpty()) {
            return null
        }
        return try {
            InitialScreen.valueOf(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun saveUpdateDialogTimestamp(timestamp: Instant) {
        storage.saveInstant(KeyUpdateDialogTimestamp, timestamp)
    }

    override fun loadUpdateDialogTimestamp(): Instant? {
        return storage.findInstant(KeyUpdateDialogTimestamp)
    }

    override fun saveEeaOrUnknownLocation(value: Boolean) {
        storage.saveBoolean(KeyEeaOrUnknownLocation, value)
    }

    override fun saveAmount(amount: Amount) {
        // The currency name and the quantity go in one save call as a list of pairs, with the
        // quantity passed as the BigDecimal itself.
        storage.save(listOf(
                KeyAmountCurrency to amount.code.name,
                KeyAmountQuantity to amount.quantity))
    }

    override fun loadAmount(): Amount {
        // A missing currency falls back to the string USD, which valueOfOrFallback below decodes.
        // A stored name that matches no Code also ends as Code.USD.
        val code = storage.findString(KeyAmountCurrency) ?: DefaultAmountCurrency
        // A missing quantity defaults to 500.00.
        val quantity = storage.findBigDecimal(KeyAmountQuantity) ?: DefaultAmountQuantity
        // A stored zero is replaced by MoreMath.One, so 0.00 loads as MoreMath.One while 500.00
        // stays 500.00.
        return Amount(
                code = EnumHelper.valueOfOrFallback(code, Code.USD),
                quantity = if (MoreMath.isZero(quantity)) MoreMath.One else quantity)
    }

    companion object {
        private const val KeyFirstUsedTimestamp = "first.used.timestamp"
        private const val KeyGooglePlayRatingActioned = "google.play.rating.actioned"
        private const val KeyInitialNavigationDrawerShown = "initial.navigation.drawer"
        private const val KeyInitialWelcomeDialogShown = "initial.welcome.dialog"
        private const val KeyScreenMemory = "memory.screen"
        private const val KeyAmountCurrency = "fixed.currency"
        private const val KeyAmountQuantity = "fixed.quantity"
        private const val KeyUpdateDialogTimestamp = "memory.dialog.update"
        private const val KeyEeaOrUnknownLocation = "consent.eea.or.unknown"

        private const val DefaultAmountCurrency = "USD"
        /**
         * Used only when no quantity is stored; the zero check in loadAmount applies to this value
         * too.
         */
        private val DefaultAmountQuantity = BigDecimal("500.00")
        private const val DefaultGooglePlayRatingActioned = false
    }
}
