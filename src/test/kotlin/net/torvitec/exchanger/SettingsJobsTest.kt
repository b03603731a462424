/*
 * Drives the Settings screen inside ExchangerActivity to check two things: each picker and switch
 * is saved in SettingsDataStore and applied across the app, and the info rows send the intents
 * built for them. The compose rule launches the activity for each test. openSettings waits for a
 * converted amount on the first screen before opening the navigation menu, so Settings opens on a
 * loaded app. Each pick scrolls the lazy list to its row, opens the dialog and chooses by text,
 * and the test then reads the saved values through Koin. Robolectric's shadow of the activity
 * captures started activities, and they are read in order.
 */
package net.torvitec.exchanger

import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.WindowCompat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.torvitec.exchanger.domain.model.billing.Product
import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The Settings screen driven through ExchangerActivity. The device is offline, so the rates stay
// the bundled snapshot's (14 Nov 2025 00:00 UTC; 1 USD = 155 JPY).
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SettingsJobsTest {

    @get:Rule
    val compose = createAndroidComposeRule<ExchangerActivity>()

    /**
     * Read through Koin on each use, so it is the store the running app writes.
     */
    private val settings get() = GlobalContext.get().get<SettingsDataStore>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openSettings() {
        // The amount shows once the first screen has its numbers, so the menu is opened only on a
        // loaded screen.
        compose.waitForNode(hasText("500.00"))
        compose.onNodeWithTag("top_app_bar_nav_menu_button").performClick()
        compose.waitForNode(hasTestTag("nav_menu_item_settings"))
        compose.onNodeWithTag("nav_menu_item_settings").performClick()
        compose.waitForNode(hasText(app.getString(R.string.preferences_title_theme)))
    }

    /**
     * The activity the rule launched, used both as the Context for strings and for its window.
     */
    private val app get() = compose.activity

    private fun click(text: String) {
        // Scrolls the lazy list first, since rows further down are not composed and cannot be
        // clicked.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        compose.onNode(hasText(text)).performClick()
        compose.waitForIdle()
    }

    // A list setting: its row opens the dialog, a choice closes it.
    private fun pick(setting: Int, choice: String) {
        // The setting's row is found by its localized title.
        click(app.getString(setting))
        compose.waitForNode(hasText(choice))
        compose.onNode(hasText(choice)).performClick()
        compose.waitForIdle()
    }

    @Test
    fun eachPickerSavesItsChoiceAndTheAppAppliesIt() {
        val window = WindowCompat.getInsetsController(app.window, app.window.decorView)
        // 500 USD at 155 JPY gives 500 × 155 = 77500, shown as 77,500 while grouping is on.
        compose.waitForNode(hasText("77,500"))
        openSettings()
        // The light theme starts with light status bars.
        assertTrue(window.isAppearanceLightStatusBars)

        pick(R.string.preferences_title_theme, "Dark")
        // Dark is saved first, then the window switches away from light status bars.
        compose.waitUntilIdled { runBlocking { settings.darkTheme.first() } == DarkTheme.DARK }
        compose.waitUntilIdled { !window.isAppearanceLightStatusBars }
        pick(R.string.preferences_title_colour_palette, "Blue")
        pick(R.string.preferences_title_language, "Deutsch")
        pick(R.string.preferences_title_time_format, "12-hour")
        // Digit grouping is a switch with no dialog, and one tap turns it off.
        click(app.getString(R.string.preferences_title_digit_grouping))
        pick(R.string.preferences_title_start_screen, "Converter")
        click(app.getString(R.string.preferences_title_automatic_sync))
        click(app.getString(R.string.preferences_title_vibrate))
        // Waiting for vibrate to read false lets the last tap's save finish before the values are
        // read.
        compose.waitUntilIdled { runBlocking { !settings.vibrateEnabled.first()!! } }
        runBlocking {
            assertEquals(ColourPalette.valueOf("BLUE"), settings.colourPalette.first())
            assertEquals(Language.DE, settings.language.first())
            assertEquals(TimeFormat.TWELVE_HOUR, settings.timeFormat.first())
            assertEquals(DigitGroupingMode.DISABLED, settings.digitGroupingMode.first())
            assertEquals(StartScreen.CONVERTER, settings.startScreen.first())
            assertFalse(settings.automaticSyncEnabled.first()!!)
        }
        compose.waitForNode(hasText("Blue"))

        // The app status follows the entitlement: a stored pass shows its end, a year on.
        click(app.getString(R.string.preferences_title_app_status))
        // With no product stored, the status reads as ad-supported.
        compose.waitForNode(hasText(app.getString(R.string.preferences_title_app_status_ad_supported)))
        val bought = Instant.parse("2026-03-01T12:00:00Z")
        // A one-year product saved straight into the store updates the status row without another
        // tap.
        runBlocking { GlobalContext.get().get<UserDataStore>().saveOneTimeProducts(listOf(Product(Product.PRODUCT_ID_PREMIUM_ONE_YEAR, bought))) }
        // The end shown is the purchase day one year on, as a medium localized date in the JVM's
        // default locale.
        val until = LocalDate.of(2027, 3, 1).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        compose.waitForNode(hasText(app.getString(R.string.preferences_title_app_status_remove_ads_purchased, until)))

        // Back on Rates the numbers and the time follow the new locale, grouping and time format.
        compose.onNodeWithTag("top_app_bar_nav_back_button").performClick()
        // The rates time is the snapshot instant in the device's zone, formatted with the German
        // pattern now that the language is Deutsch.
        val time = DateTimeFormatter.ofPattern("d MMM yyyy h:mm a", Locale("de"))
            .format(ZonedDateTime.parse("2025-11-14T00:00:00Z").withZoneSameInstant(ZoneId.systemDefault()))
        compose.waitForNode(hasText(time))
        // German uses a decimal comma, and with grouping off 77500 has no separator.
        compose.waitForNode(hasText("500,00"))
        compose.waitForNode(hasText("77500"))
    }

    @Test
    fun infoLinksContactAndVersionSendTheIntentsTheCodeBuilds() {
        openSettings()
        val activity = shadowOf(app)
        // Waits for a started activity and takes it off the queue, so each call returns the next
        // intent in order.
        fun next(): Intent {
            compose.waitUntilIdled { activity.peekNextStartedActivity() != null }
            return activity.nextStartedActivity
        }
        // Each info row must send ACTION_VIEW with exactly the given URI.
        fun opens(title: Int, url: String) {
            click(app.getString(title))
            val intent = next()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }

        opens(R.string.preferences_title_privacy_policy, "https://example.com/exchanger/privacy")
        opens(R.string.preferences_title_disclaimer, "https://example.com/exchanger/disclaimer")
        opens(R.string.preferences_title_frequently_asked_questions, "https://example.com/exchanger/faq")
        // The version row opens the store listing for the app's package.
        opens(R.string.preferences_title_app_version, "market://details?id=net.torvitec.exchanger")

        click(app.getString(R.string.preferences_title_contact_us))
        val email = next()
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertEquals(listOf("support@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body holds the locale and the entitlement, each on its own line ending in a newline.
        assertEquals("Locale: en-US\nEntitlement: Standard\n", email.getStringExtra(Intent.EXTRA_TEXT))
    }
}
