/*
 * Checks small pieces of app logic that need no screen: preset favourites and amounts, the bundled
 * fallback rates, purchase signature checks, custom rates across a direction flip, expression
 * evaluation and snapshot freshness. Each test builds its own objects and asserts on what they
 * return. Only the purchase test uses shared state: the events list, filled by a recording
 * EventAnalyticsService. Robolectric supplies the Android classes used here, such as Base64, and
 * Koin is stopped after each test.
 */
package net.torvitec.exchanger

import android.util.Base64
import com.android.billingclient.api.Purchase
import java.math.BigDecimal
import java.security.KeyPairGenerator
import java.time.Duration
import java.time.Instant
import java.security.Signature
import net.torvitec.exchanger.application.interactor.FindPresetAmountInteractor
import net.torvitec.exchanger.application.interactor.FindPresetFavoritesInteractor
import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import net.torvitec.exchanger.billing.PurchaseVerifier
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.model.RatePreference
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.rate.DefaultRatesSnapshot
import net.torvitec.exchanger.domain.model.country.Country
import net.torvitec.exchanger.infrastructure.rates.service.DefaultFallbackSnapshotService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The rules need no app of their own; a plain Application keeps them apart from the start.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RulesTest {

    /**
     * Every event name passed to the recording service, in order. JUnit makes a new instance per
     * test, so the list starts empty in each.
     */
    private val events = mutableListOf<CustomEventName>()

    private val eventAnalyticsService = object : EventAnalyticsService {
        override fun logCustomEvent(name: CustomEventName) {
            events += name
        }

        // Keeps only the name and drops the parameters, so assertions compare event names alone.
        override fun logCustomEventWithParameters(name: CustomEventName, vararg parameters: Pair<String, String>) {
            events += name
        }
    }

    @After
    fun tearDown() {
        // Clears any global Koin context left behind, so the next test starts without one.
        stopKoin()
    }

    @Test
    fun presetsFollowTheCountryAndFallBackToUsageAndDefaults() {
        assertEquals(Code.JPY, FindPresetFavoritesInteractor.findPresetsFor(Country.JP).first())
        // A country without presets gets its usage codes, topped up with defaults to seven.
        val presets = FindPresetFavoritesInteractor.findPresetsFor(Country.AQ)
        // Seven entries and no repeats: distinct() keeps order, so the equality holds only if
        // topping up with defaults added no code twice.
        assertEquals(7, presets.size)
        assertEquals(presets.distinct(), presets)
        // assertEquals uses BigDecimal.equals, which also compares scale, so the preset must be
        // exactly 50000 with scale 0, not 50000.00.
        assertEquals(BigDecimal(50000), FindPresetAmountInteractor.findPresetFor(Code.JPY).quantity)
        assertEquals(BigDecimal.ONE, FindPresetAmountInteractor.findPresetFor(Code.SOL).quantity)
    }

    @Test
    fun fallbackSnapshotLoadsTheBundledUsdPrices() {
        val snapshot = DefaultFallbackSnapshotService().load()
        assertEquals(Code.USD, snapshot.base)
        // compareTo ignores scale, so 1, 1.0 and 1.000000 all pass; single also fails if USD is
        // priced twice or not at all.
        assertEquals(0, BigDecimal.ONE.compareTo(snapshot.prices.single { it.code == Code.USD }.value))
        assertTrue(snapshot.prices.any { it.code == Code.EUR })
    }

    @Test
    fun purchaseVerifierTakesOnlyPurchasesSignedWithItsKey() {
        // The same bytes are signed below, so any change to this text also changes what the
        // signature must match.
        val json = """{"orderId":"GPA.1","productId":"premium.pass.one.year","purchaseTime":1,"purchaseToken":"t"}"""
        // The app holds no key, so even a signed purchase is refused.
        val appVerifier = PurchaseVerifier(AppConfig.playStorePublicKey.joinToString("").reversed(), eventAnalyticsService)
        assertFalse(appVerifier.verifyPurchase(Purchase(json, "")))
        // The refusal of the empty signature is reported as PurchaseVerifyError, the first and
        // only event so far.
        assertEquals(listOf(CustomEventName.PurchaseVerifyError), events)

        // A fresh 2048-bit RSA pair, so only this verifier holds the matching public key.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Signs the exact JSON bytes with SHA1withRSA.
        val signer = Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(json.toByteArray()) }
        val signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP)
        // The X.509-encoded public key and the signature are handed over as Base64 with no line
        // breaks.
        val verifier = PurchaseVerifier(Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP), eventAnalyticsService)
        assertTrue(verifier.verifyPurchase(Purchase(json, signature)))
        // Changing the order id changes the signed bytes, so the same signature fails and the last
        // event becomes PurchaseVerifyInvalidSignature.
        assertFalse(verifier.verifyPurchase(Purchase(json.replace("GPA.1", "GPA.2"), signature)))
        assertEquals(CustomEventName.PurchaseVerifyInvalidSignature, events.last())
    }

    @Test
    fun customRateFollowsTheRateDirectionAndZeroIsNoRate() {
        val preference = RatePreference.default(CodePair(Code.USD, Code.EUR)).withCustomRate(BigDecimal("0.8"))
        // Inverting gives 1 / 0.8 = 1.25, which the next line expects; both are compared by value.
        assertEquals(0, BigDecimal("0.8").compareTo(preference.ratePairCustomRate()))
        // Inverted after entry, the same rate reads the other way round.
        assertEquals(0, BigDecimal("1.25").compareTo(preference.invertDirection().ratePairCustomRate()))
        // A zero custom rate reads back as null, the same as no custom rate.
        assertNull(preference.withCustomRate(BigDecimal.ZERO).ratePairCustomRate())
    }

    @Test
    fun expressionsEvaluateWithoutTrailingOperatorsAndBadOnesFail() {
        val evaluate = EvaluateExpressionInteractor()
        // Usual precedence: 12*3 = 36, then +4 gives 40.
        assertEquals(0, BigDecimal(40).compareTo(evaluate("12*3+4")))
        // The trailing * is dropped, so 12+3* evaluates as 12+3 = 15.
        assertEquals(0, BigDecimal(15).compareTo(evaluate("12+3*")))
        // Division by zero and an unclosed bracket both throw; any RuntimeException subtype
        // passes.
        assertThrows(RuntimeException::class.java) { evaluate("1/0") }
        assertThrows(RuntimeException::class.java) { evaluate("1+(2") }
    }

    @Test
    fun snapshotIsFreshOnlyInsideTheCooldownAndForCodesItPrices() {
        val loaded = DefaultFallbackSnapshotService().load()
        // A fixed snapshot time, so the window edges below fall on exact seconds.
        val taken = Instant.parse("2025-11-14T00:00:00Z")
        val snapshot = DefaultRatesSnapshot(taken, loaded.base, loaded.prices)
        // With a one-minute window, 59 s later is inside and 60 s is not, so the end is exclusive;
        // one second before the snapshot also counts as outside.
        assertTrue(snapshot.within(taken.plusSeconds(59), Duration.ofMinutes(1)))
        assertFalse(snapshot.within(taken.plusSeconds(60), Duration.ofMinutes(1)))
        assertFalse(snapshot.within(taken.minusSeconds(1), Duration.ofMinutes(1)))
        // Holds because the bundled prices cover USD and EUR.
        assertTrue(snapshot.hasPricesForAll(setOf(Code.USD, Code.EUR)))
    }
}
