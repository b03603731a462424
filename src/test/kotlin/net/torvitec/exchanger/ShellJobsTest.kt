package net.torvitec.exchanger

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.shortcut.AppShortcuts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInServer

// The app shell (start screen, shortcuts, navigation rail, share/feedback, notices) driven through
// ExchangerActivity; every service host is the stand-in server.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShellJobsTest {

    companion object {
        private val server = StandInServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("exchanger.server", "http://127.0.0.1:${server.start(0)}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("exchanger.server")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<ExchangerApplication>()
    private val store get() = GlobalContext.get().get<ApplicationDataStore>()

    // The device is online: Robolectric's default network has no internet capability.
    @Before
    fun goOnline() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager.getNetworkCapabilities(manager.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.failing.clear()
    }

    private fun launch(action: String = Intent.ACTION_MAIN): ActivityController<ExchangerActivity> {
        val intent = Intent(app, ExchangerActivity::class.java).setAction(action)
        return Robolectric.buildActivity(ExchangerActivity::class.java, intent).setup().also { compose.waitForIdle() }
    }

    private fun waitFor(matcher: SemanticsMatcher) = try {
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        println(compose.onAllNodes(isRoot()).onFirst().printToString(60))
        throw e
    }

    private fun shows(text: String) {
        waitFor(hasText(text))
        compose.onAllNodesWithText(text)[0].assertIsDisplayed()
    }

    // A screen's title: the text with no click action (sheet and rail entries have one).
    private fun title(text: String) = waitFor(hasText(text) and SemanticsMatcher.keyNotDefined(SemanticsActions.OnClick))

    private fun rail(item: SemanticsMatcher) {
        compose.onNodeWithTag("top_app_bar_nav_menu_button").performClick()
        waitFor(item)
        compose.onNode(item).performClick()
        compose.waitForIdle()
    }

    private fun back(controller: ActivityController<ExchangerActivity>) {
        compose.runOnIdle { controller.get().onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    // A tap on a rates row opens its sheet; the sheet's action runs once the sheet hides.
    private fun sheetAction(code: Code, tag: String) {
        val row = hasTestTag("rates_list_item") and hasText(code.name, substring = true)
        waitFor(row)
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(row)
        compose.onNode(row).performClick()
        waitFor(hasTestTag(tag))
        compose.onNodeWithTag(tag).performClick()
    }

    @Test
    fun j2StartScreenSettingAndShortcutsChooseTheFirstScreen() {
        val manager = app.getSystemService(ShortcutManager::class.java)
        AppShortcuts.register(manager, app)
        assertEquals(
            setOf(AppShortcuts.ACTION_RATES, AppShortcuts.ACTION_CONVERTER, AppShortcuts.ACTION_CHARTS, AppShortcuts.ACTION_BANKNOTES),
            manager.dynamicShortcuts.map { it.intent!!.action }.toSet()
        )
        runBlocking { GlobalContext.get().get<SettingsDataStore>().saveStartScreen(StartScreen.CONVERTER) }
        val activity = launch()
        shows(app.getString(R.string.converter_title))
        activity.newIntent(Intent(AppShortcuts.ACTION_CHARTS))
        shows(app.getString(R.string.screen_title_charts))
    }

    @Test
    fun j3RailOpensEachScreenWithTheLastPairAndCodeAndBackFollowsTheStack() {
        val controller = launch()
        title(app.getString(R.string.screen_title_rates))
        // Converter, charts and banknotes opened from a rates row sit on top of Rates; back pops
        // them, and each screen keeps what it showed.
        sheetAction(Code.GBP, "rates_bottom_sheet_nav_converter")
        title(app.getString(R.string.converter_title))
        back(controller)
        title(app.getString(R.string.screen_title_rates))
        sheetAction(Code.GBP, "rates_bottom_sheet_nav_charts")
        title(app.getString(R.string.screen_title_charts))
        back(controller)
        sheetAction(Code.CAD, "rates_bottom_sheet_nav_banknotes")
        title(app.getString(R.string.banknotes_title))
        back(controller)
        title(app.getString(R.string.screen_title_rates))

        // The rail opens each screen as the stack's only entry, with the last pair and code.
        rail(hasTestTag("nav_menu_item_converter"))
        title(app.getString(R.string.converter_title))
        waitFor(hasText("GBP", substring = true))
        rail(hasTestTag("nav_menu_item_charts"))
        title(app.getString(R.string.screen_title_charts))
        waitFor(hasText("British Pound"))
        rail(hasTestTag("nav_menu_item_banknotes"))
        title(app.getString(R.string.banknotes_title))
        waitFor(hasText("CAD", substring = true))
        // Settings goes on top of the current screen; back returns to it, and back on a root
        // screen leaves the app.
        rail(hasTestTag("nav_menu_item_settings"))
        title(app.getString(R.string.title_settings))
        back(controller)
        title(app.getString(R.string.banknotes_title))
        back(controller)
        assertTrue(controller.get().isFinishing)
        assertEquals(Code.CAD, runBlocking { store.banknotesCode.first() })
    }
}
