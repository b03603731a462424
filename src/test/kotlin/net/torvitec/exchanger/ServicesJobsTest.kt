/*
 * Drives ExchangerActivity under Robolectric to check the work around the screens: consent refresh
 * and privacy options, the banner's conditions, the Remove ads flow, expiry of the annual pass,
 * the in-app update prompt, and what reaches Analytics and Crashlytics. Each test starts from a
 * reset UMP state, fetches the objects Koin built through GlobalContext, and writes the data
 * stores directly to set up the state it needs. Where a test must feed the store's answers itself,
 * it reaches private members of BillingViewModel and BillingService by reflection. After each test
 * Koin is stopped and the server property is cleared, so every launch builds its graph afresh.
 */
package net.torvitec.exchanger

import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.time.Clock
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import net.torvitec.exchanger.billing.BillingService
import net.torvitec.exchanger.billing.PurchaseExpiryChecker
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.consent.ConsentStatus
import net.torvitec.exchanger.domain.model.billing.Product
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore
import net.torvitec.exchanger.ui.common.viewmodel.BillingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import standin.StandInServer

// Consent, banner, Remove ads, pass expiry, update prompt and telemetry through ExchangerActivity
// and what Koin wires, against the UMP and ads stand-ins, the real Play Billing client (which finds
// no Play Store here, so it answers unpaid) and the stand-in server's clocks.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ServicesJobsTest {

    // The v1 rule: under the v2 rule's standard dispatcher the consent and banner decisions stall.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<ExchangerApplication>()
    /**
     * Read on each use, so after stopKoin and a new launch it returns the new context.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        // The UMP statuses and shown-form counters are global, so they are reset both before and
        // after each test.
        UserMessagingPlatform.resetStandIn()
    }

    @After
    fun tearDown() {
        stopKoin()
        UserMessagingPlatform.resetStandIn()
        // Cleared in case a test set the server address, so later tests build their time services
        // without it.
        System.clearProperty("exchanger.server")
    }

    /**
     * setup() runs the activity through to resumed, and waitForIdle lets the first composition
     * settle.
     */
    private fun launch(): ActivityController<ExchangerActivity> =
        Robolectric.buildActivity(ExchangerActivity::class.java).setup().also { compose.waitForIdle() }

    /**
     * Checks at once, without waiting, whether any node carries the whole text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitForText(text: String) = compose.waitForNode(hasText(text))

    private fun openFromRail(item: SemanticsMatcher) {
        // The first-run seeding runs on IO; the screens read what it saved.
        runBlocking { koin.get<ApplicationDataStore>().converterAmount.first { it != null } }
        compose.onNodeWithTag("top_app_bar_nav_menu_button").performClick()
        // The menu slides in, so the item is clicked only once it is displayed.
        compose.waitForNode(item, displayed = true)
        compose.onNode(item).performClick()
        compose.waitForIdle()
    }

    /** Moves the first open back past the initial session, once the app has stored its own. */
    private fun pastInitialSession() {
        // The app saves its own first-open time at launch, so the backdated one is written only
        // after that.
        val users = koin.get<UserDataStore>()
        // Polls in 100 ms steps, each read bounded by a 100 ms timeout, until a first-open time is
        // stored.
        compose.waitUntilIdled(looperTime = Duration.ofMillis(100)) { runBlocking { withTimeoutOrNull(100) { users.firstOpenTimestamp.first { it != null } } } != null }
        // Backdated by the initial session length plus 60 s, so the initial session is already
        // over.
        runBlocking { users.saveFirstOpenTimestamp(Instant.now().minus(AppConfig.initialSessionDuration).minusSeconds(60)) }
    }

    /** The billing service of the activity's view model (one per view model). */
    private fun billingOf(activity: ExchangerActivity) = BillingViewModel::class.java.getDeclaredField("billingService")
        .apply { isAccessible = true }.get(activity.billingViewModel) as BillingService

    /**
     * Searches the Robolectric log for the tag; a message matches if it contains the text
     * anywhere.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { text in it.msg }

    /**
     * Raw JSON and a fixed signature string; the purchase time is stored in epoch milliseconds,
     * which the expiry check below reads back.
     */
    private fun purchase(purchaseTime: Instant) = Purchase(
        """{"orderId":"GPA.1","packageName":"net.torvitec.exchanger","productId":"${BillingService.PRODUCT_ID_ANNUAL_REMOVE_ADS}",""" +
            """"purchaseTime":${purchaseTime.toEpochMilli()},"purchaseState":0,"purchaseToken":"token","acknowledged":true}""",
        "c2lnbmF0dXJl"
    )

    @Test
    fun resumeRefreshesConsentShowsTheRequiredFormAndSettingsOffersPrivacyOptionsOnlyWhenRequired() {
        // Done before launch, so the app reads the backdated first-open time from the start.
        pastInitialSession()
        UserMessagingPlatform.setStandInConsentStatus(ConsentInformation.ConsentStatus.REQUIRED)
        val controller = launch()
        // With consent REQUIRED the launch shows the consent form once.
        compose.waitUntilIdled { UserMessagingPlatform.getStandInConsentFormShownCount() == 1 }

        val consentEntry = app.getString(R.string.preferences_title_data_protection_consent)
        val privacyPolicy = app.getString(R.string.preferences_title_privacy_policy)
        openFromRail(hasTestTag("nav_menu_item_settings"))
        compose.waitForNode(hasText(app.getString(R.string.preferences_section_appearance)), displayed = true)
        // Scrolls the lazy list down to the privacy policy row, so every row above it has been
        // composed before the consent entry is checked.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(privacyPolicy))
        assertFalse(shown(consentEntry))

        // UMP now requires privacy options: the next resume refreshes consent and Settings offers them.
        UserMessagingPlatform.setStandInPrivacyOptionsRequirementStatus(ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
        // Pausing and resuming makes the activity refresh consent, which now reports the new
        // requirement.
        controller.pause().resume()
        waitForText(consentEntry)
        compose.onNodeWithText(consentEntry).performClick()
        // The entry opens the privacy options form exactly once.
        assertEquals(1, UserMessagingPlatform.getStandInPrivacyOptionsFormShownCount())
    }

    /**
     * Counts AdView instances anywhere below the view, recursing through view groups.
     */
    private fun adViews(view: View): Int = when (view) {
        is AdView -> 1
        is ViewGroup -> (0 until view.childCount).sumOf { adViews(view.getChildAt(it)) }
        else -> 0
    }

    /** Launches the activity, waits until it has decided on the banner, and counts the banners shown. */
    private fun bannersShown(settled: (ExchangerActivity) -> Boolean): Int {
        // Each call builds a new activity.
        val controller = launch()
        val activity = controller.get()
        compose.waitUntilIdled { settled(activity) }
        // After the condition holds, 500 ms of real time and another idle let a banner still being
        // added show up, so a count of 0 is not read too early.
        Thread.sleep(500)
        compose.waitForIdle()
        // Counts the banners, then tears the activity down, so the next call in the same test
        // starts fresh.
        return adViews(activity.window.decorView).also { controller.pause().stop().destroy() }
    }

    @Test
    fun bannerOnlyForStandardUsersPastTheInitialSessionWithConsent() {
        UserMessagingPlatform.setStandInConsentStatus(ConsentInformation.ConsentStatus.OBTAINED)
        // Consent obtained but still in the initial session: the wait ends once the view model
        // reports the initial session, and no banner shows.
        assertEquals(0, bannersShown { it.activityViewModel.isInitialSession.value == true })

        pastInitialSession()
        // Past the initial session with consent, the wait ends when exactly one banner shows.
        assertEquals(1, bannersShown { adViews(it.window.decorView) == 1 })

        UserMessagingPlatform.setStandInConsentStatus(ConsentInformation.ConsentStatus.REQUIRED)
        // With consent required the wait ends when the form shows, and no banner appears.
        assertEquals(0, bannersShown { UserMessagingPlatform.getStandInConsentFormShownCount() == 1 })

        UserMessagingPlatform.setStandInConsentStatus(ConsentInformation.ConsentStatus.OBTAINED)
        runBlocking {
            // A stored remove-ads product leaves the user not standard, so no banner shows even
            // once consent is granted.
            koin.get<UserDataStore>().saveOneTimeProducts(listOf(Product(BillingService.PRODUCT_ID_ANNUAL_REMOVE_ADS, Instant.now())))
        }
        assertEquals(0, bannersShown { it.consentViewModel.consentState.value.consentStatus == ConsentStatus.GRANTED })
    }

    @Test
    fun removeAdsStartsThePurchaseFlowAndAnUnverifiedPurchaseLeavesTheUserStandard() {
        val activity = launch().get()
        val removeAds = app.getString(R.string.nav_drawer_menu_item_title_remove_ads)
        openFromRail(hasText(removeAds))
        // The real client finds no Play Store here, so the flow it is asked for ends unpaid.
        compose.waitUntilIdled { logged(BillingService.LOG_TAG, "purchase flow") }

        // The store's answer to the purchase query, given by the test: no key in AppConfig verifies it.
        val billing = billingOf(activity)
        // The private callback is called directly with an OK result and a purchase made now, as if
        // the store had answered the purchase query.
        BillingService::class.java.getDeclaredMethod("onQueryPurchasesResponse", BillingResult::class.java, List::class.java)
            .apply { isAccessible = true }
            .invoke(billing, BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                listOf(purchase(Instant.now())))
        // The purchase fails verification, so the verified list stays empty and the entitlement
        // stays Standard.
        assertEquals(emptyList<Purchase>(), billing.oneTimePurchases.value)
        runBlocking { assertEquals(UserEntitlement.Standard, activity.activityViewModel.userEntitlement.first()) }
        compose.onNodeWithTag("top_app_bar_nav_menu_button").performClick()
        // Remove ads is still offered in the menu.
        compose.waitForNode(hasText(removeAds), displayed = true)
    }

    @Test
    fun anExpiredPassConfirmedByRemoteTimeIsConsumedAndRenewalOffered() {
        // Given the system UTC clock, so the time it serves matches the device's.
        val server = StandInServer(Clock.systemUTC())
        try {
            // Set before the time services are made: they take the address when Koin first builds them.
            System.setProperty("exchanger.server", "http://127.0.0.1:${server.start(0)}")
            // Launched after the property is set, so the time services built during launch use
            // this server.
            val activity = launch().get()
            // Stands for a pass that verified (no key here verifies one): put past the check by the test.
            val expired = purchase(Instant.now().minus(Duration.ofDays(367)))
            // The private backing flow of the verified purchases is written directly, skipping
            // verification.
            @Suppress("UNCHECKED_CAST")
            val verified = BillingService::class.java.getDeclaredField("_oneTimePurchases").apply { isAccessible = true }
                .get(billingOf(activity)) as MutableStateFlow<List<Purchase>?>
            // The pass was bought 367 days ago, more than a year even when the year has a leap
            // day, and the app checks it against remote time.
            verified.value = listOf(expired)

            waitForText(app.getString(R.string.annual_pass_expired_dialog_title))
            // The expired pass is consumed, and the billing service logs this.
            assertTrue(logged(BillingService.LOG_TAG, "consume"))
            assertTrue(shown(app.getString(R.string.annual_pass_expired_dialog_button_renew)))
            compose.onNodeWithText(app.getString(R.string.annual_pass_expired_dialog_button_not_now)).performClick()
            // Not now closes the dialog; the wait ends once its title is gone.
            compose.waitUntilIdled { !shown(app.getString(R.string.annual_pass_expired_dialog_title)) }

            // With the remote clocks unreachable the pass counts as not expired.
            server.stop()
            // The same purchase time now reads as not expired, because no remote time can confirm
            // it.
            assertFalse(runBlocking { koin.get<PurchaseExpiryChecker>().isExpired(Instant.ofEpochMilli(expired.purchaseTime)) })
        } finally {
            // Runs even when an assertion fails, so the port is always released.
            server.stop()
        }
    }

    @Test
    fun aReopenedActivityGetsABillingClientThatWasNotClosed() {
        // A first activity is launched and fully destroyed, then a second is launched; the
        // BillingClient must never log that it was already closed.
        launch().pause().stop().destroy()
        launch()
        assertFalse(logged("BillingClient", "already closed"))
    }

    @Test
    fun anAvailableUpdateStartsTheImmediateFlowAndTheCheckIsStored() {
        // Built on the Context from Koin; it reports an update with version code 2.
        val fake = FakeAppUpdateManager(koin.get())
        fake.setUpdateAvailable(2)
        // Replaces the AppUpdateManager binding before the activity is built, so the activity's
        // update check gets the fake.
        loadKoinModules(module { single<AppUpdateManager> { fake } })
        Robolectric.buildActivity(ExchangerActivity::class.java).setup()

        // Polls in 100 ms steps until the fake shows the immediate update flow.
        compose.waitUntilIdled(looperTime = Duration.ofMillis(100)) { fake.isImmediateFlowVisible }
        // The time of the check has been stored once it has run.
        runBlocking { assertNotNull(koin.get<ApplicationDataStore>().lastUpdateCheckTimestamp.first()) }
    }

    @Test
    @Config(shadows = [FirebaseAnalyticsRecorder::class, FirebaseCrashlyticsRecorder::class],
        instrumentedPackages = ["com.google.firebase.analytics.FirebaseAnalytics", "com.google.firebase.crashlytics.FirebaseCrashlytics"])
    fun screenViewsEventsAndUserPropertiesReachAnalyticsAndErrorsReachCrashlytics() {
        // A stored list with a code twice is reported to Crashlytics when the Rates screen reads it.
        runBlocking { koin.get<ApplicationDataStore>().saveFavouritesCodes(listOf(Code.USD, Code.EUR, Code.USD)) }
        // Favourites are saved before launch, so the Rates screen reads the list with the repeated
        // code.
        launch()
        openFromRail(hasTestTag("nav_menu_item_settings"))

        val events = FirebaseAnalyticsRecorder.events
        // Rates opens first and Settings second, so the wait ends at two screen views.
        compose.waitUntilIdled { events.count { it.first == FirebaseAnalytics.Event.SCREEN_VIEW } >= 2 }
        assertEquals(listOf("Rates", "Settings"), events.filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
            .map { it.second?.getString(FirebaseAnalytics.Param.SCREEN_NAME) })
        assertTrue(events.any { it.first == "nav_drawer_settings_clicked" })
        assertEquals("3.1.1", FirebaseAnalyticsRecorder.userProperties["version_name"])
        assertTrue(FirebaseCrashlyticsRecorder.exceptions.any { "Duplicate favourite codes" in it.message.orEmpty() })
    }
}

/** Records what reaches Firebase Analytics' client, in place of its measurement service. */
@Implements(FirebaseAnalytics::class)
class FirebaseAnalyticsRecorder {
    companion object {
        /**
         * Thread-safe collections, since Firebase calls may arrive on other threads while the test
         * thread reads them.
         */
        val events = CopyOnWriteArrayList<Pair<String, Bundle?>>()
        val userProperties = ConcurrentHashMap<String, String>()
    }

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // Keeps the name and the bundle, from which the screen name is read later.
        events += name to params
    }

    @Implementation
    fun setUserProperty(name: String, value: String?) {
        // A null value removes the property; any other value replaces it.
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }
}

/** Records the exceptions that reach Crashlytics' client, which sends nothing from here. */
@Implements(FirebaseCrashlytics::class)
class FirebaseCrashlyticsRecorder {
    companion object {
        val exceptions = CopyOnWriteArrayList<Throwable>()
    }

    @Implementation
    fun recordException(throwable: Throwable) {
        // Keeps each exception so its message can be searched later.
        exceptions += throwable
    }
}
